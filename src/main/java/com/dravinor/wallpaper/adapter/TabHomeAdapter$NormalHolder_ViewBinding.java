/*
 * Connects a TabHomeAdapter.NormalHolder to its item view, assigning the container and the
 * thumbnail image by id. Unlike the ImageV1Adapter holder binding, taps are taken on the thumbnail
 * image rather than the container, then forwarded with debouncing to onViewClicked. unbind nulls
 * both fields, removes the listener and throws if it is called again.
 */
package com.dravinor.wallpaper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinor.wallpaper.R;

public class TabHomeAdapter$NormalHolder_ViewBinding implements Unbinder {
  private TabHomeAdapter.NormalHolder target;

  /**
   * Kept so the listener can still be removed after the holder's field has been cleared.
   */
  private View ivThumbImageView;

  @UiThread
  public TabHomeAdapter$NormalHolder_ViewBinding(final TabHomeAdapter.NormalHolder target,
      View source) {
    this.target = target;

    View view;
    target.clItemImage = Utils.findRequiredViewAsType(source, R.id.clItemImage, "field 'clItemImage'", ConstraintLayout.class);
    // The message names both a field and a method because this one view serves both roles.
    view = Utils.findRequiredView(source, R.id.ivThumbImage, "field 'ivThumbImage' and method 'onViewClicked'");
    target.ivThumbImage = Utils.castView(view, R.id.ivThumbImage, "field 'ivThumbImage'", ImageView.class);
    ivThumbImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHomeAdapter.NormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItemImage = null;
    target.ivThumbImage = null;

    ivThumbImageView.setOnClickListener(null);
    ivThumbImageView = null;
  }
}
