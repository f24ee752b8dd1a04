/*
 * ButterKnife binding for BottomDetailDrawerLayoutView: the constructor looks up each child view
 * by id, casts it, stores it in the target's field, and gives each of the six clickable views a
 * listener that calls the target's matching click method. It also keeps its own reference to each
 * clickable view, so unbind can remove their listeners after it has cleared the target's fields.
 * unbind can run once only; target doubles as the flag that records this.
 */
package com.dravinor.wallpaper.ui;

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

public class BottomDetailDrawerLayoutView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private BottomDetailDrawerLayoutView target;

  /**
   * Private copies of the clickable views; unbind clears the target's fields before removing
   * listeners, so it relies on these copies.
   */
  private View ivShareImageView;
  private View tvShareImageView;
  private View ivDownloadImageView;
  private View tvDownloadImageView;
  private View ivFavoritesImageView;
  private View tvFavoritesImageView;

  @UiThread
  public BottomDetailDrawerLayoutView_ViewBinding(BottomDetailDrawerLayoutView target) {
    // Uses the target as its own source, so ids are searched in the custom view's own subtree.
    this(target, target);
  }

  @UiThread
  public BottomDetailDrawerLayoutView_ViewBinding(final BottomDetailDrawerLayoutView target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.ivShareImage, "field 'ivShareImage' and method 'onShareClicked'");
    // Fails with an error naming the field if the view found under this id is not an ImageView.
    target.ivShareImage = Utils.castView(view, R.id.ivShareImage, "field 'ivShareImage'", ImageView.class);
    ivShareImageView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before it resets, so a
    // fast double tap gives one onShareClicked call. It can call the protected method because this
    // class is in the same package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
    // Label views get the same listener type as the icons, so both members of a pair lead to one
    // handler.
    view = Utils.findRequiredView(source, R.id.tvShareImage, "field 'tvShareImage' and method 'onShareClicked'");
    target.tvShareImage = Utils.castView(view, R.id.tvShareImage, "field 'tvShareImage'", TextView.class);
    tvShareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDownloadImage, "field 'ivDownloadImage' and method 'onDownloadClicked'");
    target.ivDownloadImage = Utils.castView(view, R.id.ivDownloadImage, "field 'ivDownloadImage'", ImageView.class);
    ivDownloadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDownloadImage, "field 'tvDownloadImage' and method 'onDownloadClicked'");
    target.tvDownloadImage = Utils.castView(view, R.id.tvDownloadImage, "field 'tvDownloadImage'", TextView.class);
    tvDownloadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFavoritesImage, "field 'ivFavoritesImage' and method 'onFavoritesClicked'");
    target.ivFavoritesImage = Utils.castView(view, R.id.ivFavoritesImage, "field 'ivFavoritesImage'", ImageView.class);
    ivFavoritesImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoritesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFavoritesImage, "field 'tvFavoritesImage' and method 'onFavoritesClicked'");
    target.tvFavoritesImage = Utils.castView(view, R.id.tvFavoritesImage, "field 'tvFavoritesImage'", TextView.class);
    tvFavoritesImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoritesClicked();
      }
    });
    // The container has no click handler, so it is only looked up and cast; no private copy is
    // kept because there is no listener to remove.
    target.clDrawerLayoutBottomDetail = Utils.findRequiredViewAsType(source, R.id.clDrawerLayoutBottomDetail, "field 'clDrawerLayoutBottomDetail'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomDetailDrawerLayoutView target = this.target;
    // A second unbind throws here; the view guards against it by nulling its Unbinder after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a failure partway through still leaves the binding
    // marked as cleared.
    this.target = null;

    target.ivShareImage = null;
    target.tvShareImage = null;
    target.ivDownloadImage = null;
    target.tvDownloadImage = null;
    target.ivFavoritesImage = null;
    target.tvFavoritesImage = null;
    target.clDrawerLayoutBottomDetail = null;

    // Removing listeners keeps the views from holding anonymous listeners, which capture the
    // target, after unbind.
    ivShareImageView.setOnClickListener(null);
    ivShareImageView = null;
    tvShareImageView.setOnClickListener(null);
    tvShareImageView = null;
    ivDownloadImageView.setOnClickListener(null);
    ivDownloadImageView = null;
    tvDownloadImageView.setOnClickListener(null);
    tvDownloadImageView = null;
    ivFavoritesImageView.setOnClickListener(null);
    ivFavoritesImageView = null;
    tvFavoritesImageView.setOnClickListener(null);
    tvFavoritesImageView = null;
  }
}
