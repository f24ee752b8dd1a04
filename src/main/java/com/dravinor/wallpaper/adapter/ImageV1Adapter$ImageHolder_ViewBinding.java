/*
 * Wires an ImageV1Adapter.ImageHolder to its inflated item view. The constructor finds the
 * thumbnail image and the item container by id and stores them in the holder's fields. It also
 * sends debounced clicks on the container to the holder's onViewClicked. unbind undoes this once,
 * nulling the fields and removing the listener; a second call throws.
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

public class ImageV1Adapter$ImageHolder_ViewBinding implements Unbinder {
  private ImageV1Adapter.ImageHolder target;

  /**
   * Kept here so unbind can still remove the click listener after the holder's field has been
   * nulled.
   */
  private View clItemImageView;

  @UiThread
  public ImageV1Adapter$ImageHolder_ViewBinding(final ImageV1Adapter.ImageHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivThumbImage = Utils.findRequiredViewAsType(source, R.id.ivThumbImage, "field 'ivThumbImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clItemImage, "field 'clItemImage' and method 'onViewClicked'");
    target.clItemImage = Utils.castView(view, R.id.clItemImage, "field 'clItemImage'", ConstraintLayout.class);
    clItemImageView = view;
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
    ImageV1Adapter.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject every later call.
    this.target = null;

    target.ivThumbImage = null;
    target.clItemImage = null;

    clItemImageView.setOnClickListener(null);
    clItemImageView = null;
  }
}
