/*
 * Wires DetailImageActivity's annotated fields and click methods to views in its layout through
 * ButterKnife. The constructor looks up each required view by id, stores it in the activity's
 * field, and attaches DebouncingOnClickListener wrappers that call the activity's handlers. It
 * keeps the five clickable views so unbind can detach their listeners later. unbind nulls the
 * activity's fields and the stored views, and it may be called only once.
 */
package com.dravinor.wallpaper.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinor.wallpaper.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;

public class DetailImageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private DetailImageActivity target;

  /**
   * Kept only so unbind can remove their click listeners. Favorites, download and share have no
   * field in the activity and exist here alone.
   */
  private View btnSetWallpaperView;
  private View ivBackTbDetailImageView;
  private View imgFavoritesView;
  private View imgDownloadView;
  private View imgShareView;

  @UiThread
  public DetailImageActivity_ViewBinding(DetailImageActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailImageActivity_ViewBinding(final DetailImageActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw when the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.clResultImageParent = Utils.findRequiredViewAsType(source, R.id.clResultImageParent, "field 'clResultImageParent'", ConstraintLayout.class);
    target.ivBackgroundBlur = Utils.findRequiredViewAsType(source, R.id.ivBackgroundBlur, "field 'ivBackgroundBlur'", ImageView.class);
    target.ivResultImage = Utils.findRequiredViewAsType(source, R.id.ivResultImage, "field 'ivResultImage'", PhotoView.class);
    target.pbLoadingDetailImage = Utils.findRequiredViewAsType(source, R.id.pbLoadingDetailImage, "field 'pbLoadingDetailImage'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnSetWallpaper, "field 'btnSetWallpaper' and method 'onSetWallpaperClicked'");
    target.btnSetWallpaper = Utils.castView(view, R.id.btnSetWallpaper, "field 'btnSetWallpaper'", Button.class);
    btnSetWallpaperView = view;
    // The debouncing wrapper lets rapid repeated taps reach onSetWallpaperClicked once rather than
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetWallpaperClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackTbDetailImage, "field 'ivBackTbDetailImage' and method 'onBackClicked'");
    target.ivBackTbDetailImage = Utils.castView(view, R.id.ivBackTbDetailImage, "field 'ivBackTbDetailImage'", ImageView.class);
    ivBackTbDetailImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    target.tbDetailImage = Utils.findRequiredViewAsType(source, R.id.tbDetailImage, "field 'tbDetailImage'", Toolbar.class);
    target.clContentDetailImage = Utils.findRequiredViewAsType(source, R.id.clContentDetailImage, "field 'clContentDetailImage'", ConstraintLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Binds only a click method: the favorites view is stored locally and never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.imgFavorites, "method 'onFavoritesClick'");
    imgFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoritesClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDownload, "method 'onDownloadClick'");
    imgDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShare, "method 'onShareClick'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailImageActivity target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clResultImageParent = null;
    target.ivBackgroundBlur = null;
    target.ivResultImage = null;
    target.pbLoadingDetailImage = null;
    target.btnSetWallpaper = null;
    target.ivBackTbDetailImage = null;
    target.tbDetailImage = null;
    target.clContentDetailImage = null;
    target.adView = null;
    target.tvTitle = null;

    // Detaching the listeners removes the views' references to the anonymous wrappers, which hold
    // the activity.
    btnSetWallpaperView.setOnClickListener(null);
    btnSetWallpaperView = null;
    ivBackTbDetailImageView.setOnClickListener(null);
    ivBackTbDetailImageView = null;
    imgFavoritesView.setOnClickListener(null);
    imgFavoritesView = null;
    imgDownloadView.setOnClickListener(null);
    imgDownloadView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
