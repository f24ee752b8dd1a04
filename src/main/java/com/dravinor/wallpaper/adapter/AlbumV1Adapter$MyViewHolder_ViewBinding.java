/*
 * Wires the album item holder to its layout. The constructor finds the title, thumbnail, container
 * and background views by id and stores them in the holder's fields. Clicks on the container go to
 * the holder's onViewClicked, and repeat clicks are debounced. unbind clears the fields and the
 * listener, and can run only once per binding.
 */
package com.dravinor.wallpaper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinor.wallpaper.R;

public class AlbumV1Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private AlbumV1Adapter.MyViewHolder target;

  /**
   * Kept so unbind can detach the click listener after the holder's own field has been nulled.
   */
  private View clItemV1AlbumView;

  @UiThread
  public AlbumV1Adapter$MyViewHolder_ViewBinding(final AlbumV1Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleItemV1Album = Utils.findRequiredViewAsType(source, R.id.tvTitleItemV1Album, "field 'tvTitleItemV1Album'", TextView.class);
    target.ivThumbItemV1Album = Utils.findRequiredViewAsType(source, R.id.ivThumbItemV1Album, "field 'ivThumbItemV1Album'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clItemV1Album, "field 'clItemV1Album' and method 'onViewClicked'");
    target.clItemV1Album = Utils.castView(view, R.id.clItemV1Album, "field 'clItemV1Album'", ConstraintLayout.class);
    clItemV1AlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivBgBlurItemV1Album = Utils.findRequiredViewAsType(source, R.id.ivBgBlurItemV1Album, "field 'ivBgBlurItemV1Album'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumV1Adapter.MyViewHolder target = this.target;
    // A second unbind fails here rather than reaching null fields. The holder nulls its Unbinder
    // after one call to avoid this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleItemV1Album = null;
    target.ivThumbItemV1Album = null;
    target.clItemV1Album = null;
    target.ivBgBlurItemV1Album = null;

    clItemV1AlbumView.setOnClickListener(null);
    clItemV1AlbumView = null;
  }
}
