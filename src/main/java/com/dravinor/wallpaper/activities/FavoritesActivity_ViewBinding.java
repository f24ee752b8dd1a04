/*
 * Binds FavoritesActivity's views and click handlers through Butter Knife. The constructor looks
 * up each required view, casts it, and stores it in the activity's fields. It wires both the back
 * arrow and the title to onBackBookmarkClicked and the edit label to onEditBookmarkClicked. unbind
 * reverses all of this and may run only once.
 */
package com.dravinor.wallpaper.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinor.wallpaper.R;
import com.google.android.gms.ads.AdView;

public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View ivBackTbBookmarkClick;
  private View tvEditBookmarkClick;
  private View tvTitleBookmarkClick;

  @UiThread
  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method so that error points to the binding that failed.
    view = Utils.findRequiredView(source, R.id.ivBackTbBookmark, "field 'ivBackTbBookmark' and method 'onBackBookmarkClicked'");
    target.ivBackTbBookmark = Utils.castView(view, R.id.ivBackTbBookmark, "field 'ivBackTbBookmark'", ImageView.class);
    ivBackTbBookmarkClick = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so one double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackBookmarkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEditBookmark, "field 'tvEditBookmark' and method 'onEditBookmarkClicked'");
    target.tvEditBookmark = Utils.castView(view, R.id.tvEditBookmark, "field 'tvEditBookmark'", TextView.class);
    tvEditBookmarkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditBookmarkClicked();
      }
    });
    target.rvBookmark = Utils.findRequiredViewAsType(source, R.id.rvBookmark, "field 'rvBookmark'", RecyclerView.class);
    target.tvMessageBookmark = Utils.findRequiredViewAsType(source, R.id.tvMessageFavorites, "field 'tvMessageBookmark'", TextView.class);
    // The title is bound to the same back handler as the arrow, so tapping either one finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.tvTitleBookmark, "field 'tvTitleBookmark' and method 'onBackBookmarkClicked'");
    target.tvTitleBookmark = Utils.castView(view, R.id.tvTitleBookmark, "field 'tvTitleBookmark'", TextView.class);
    tvTitleBookmarkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackBookmarkClicked();
      }
    });
    target.tbBookmark = Utils.findRequiredViewAsType(source, R.id.tbBookmark, "field 'tbBookmark'", Toolbar.class);
    target.clParentFavorites = Utils.findRequiredViewAsType(source, R.id.clParentFavorites, "field 'clParentFavorites'", ConstraintLayout.class);
    target.pbLoadingFavorites = Utils.findRequiredViewAsType(source, R.id.pbLoadingFavorites, "field 'pbLoadingFavorites'", ProgressBar.class);
    target.ivPattern = Utils.findRequiredViewAsType(source, R.id.ivPattern, "field 'ivPattern'", ImageView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesActivity target = this.target;
    // A second call finds target already null and throws, so unbinding is one-time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later call fails at once instead
    // of working on a half-cleared activity.
    this.target = null;

    target.ivBackTbBookmark = null;
    target.tvEditBookmark = null;
    target.rvBookmark = null;
    target.tvMessageBookmark = null;
    target.tvTitleBookmark = null;
    target.tbBookmark = null;
    target.clParentFavorites = null;
    target.pbLoadingFavorites = null;
    target.ivPattern = null;
    target.adView = null;

    // Removing the listeners stops the views from holding handlers that reference the activity.
    ivBackTbBookmarkClick.setOnClickListener(null);
    ivBackTbBookmarkClick = null;
    tvEditBookmarkClick.setOnClickListener(null);
    tvEditBookmarkClick = null;
    tvTitleBookmarkClick.setOnClickListener(null);
    tvTitleBookmarkClick = null;
  }
}
