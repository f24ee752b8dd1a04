/*
 * Connects DetailAlbumActivity's annotated fields to the views in its layout and wires the back
 * click handler. The constructor looks up each id in the source view, casts it to the field's
 * type, and assigns it to the activity. Both the back arrow and the title get a debouncing
 * listener that calls onBackTagClicked. unbind reverses all of this once: it clears every field
 * and listener, and it throws if called again.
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

public class DetailAlbumActivity_ViewBinding implements Unbinder {
  private DetailAlbumActivity target;

  private View ivBackAlbumTbView;

  private View tvTitleAlbumTbView;

  @UiThread
  public DetailAlbumActivity_ViewBinding(DetailAlbumActivity target) {
    // With only an activity given, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailAlbumActivity_ViewBinding(final DetailAlbumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description when the id is missing or the view
    // has a different type.
    target.ivPatternAlbum = Utils.findRequiredViewAsType(source, R.id.ivPatternAlbum, "field 'ivPatternAlbum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBackAlbumTb, "field 'ivBackAlbumTb' and method 'onBackTagClicked'");
    target.ivBackAlbumTb = Utils.castView(view, R.id.ivBackAlbumTb, "field 'ivBackAlbumTb'", ImageView.class);
    // The raw view is kept so unbind can remove its listener later.
    ivBackAlbumTbView = view;
    // DebouncingOnClickListener filters out repeated clicks that come in quick succession, so a
    // double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackTagClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitleAlbumTb, "field 'tvTitleAlbumTb' and method 'onBackTagClicked'");
    target.tvTitleAlbumTb = Utils.castView(view, R.id.tvTitleAlbumTb, "field 'tvTitleAlbumTb'", TextView.class);
    tvTitleAlbumTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackTagClicked();
      }
    });
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rvAlbum, "field 'rvAlbum'", RecyclerView.class);
    target.tvMessageAlbum = Utils.findRequiredViewAsType(source, R.id.tvMessageAlbum, "field 'tvMessageAlbum'", TextView.class);
    target.pbLoadingAlbum = Utils.findRequiredViewAsType(source, R.id.pbLoadingAlbum, "field 'pbLoadingAlbum'", ProgressBar.class);
    target.clParentAlbum = Utils.findRequiredViewAsType(source, R.id.clParentAlbum, "field 'clParentAlbum'", ConstraintLayout.class);
    target.tbAlbum = Utils.findRequiredViewAsType(source, R.id.tbAlbum, "field 'tbAlbum'", Toolbar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAlbumActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPatternAlbum = null;
    target.ivBackAlbumTb = null;
    target.tvTitleAlbumTb = null;
    target.rvAlbum = null;
    target.tvMessageAlbum = null;
    target.pbLoadingAlbum = null;
    target.clParentAlbum = null;
    target.tbAlbum = null;
    target.adView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    ivBackAlbumTbView.setOnClickListener(null);
    ivBackAlbumTbView = null;
    tvTitleAlbumTbView.setOnClickListener(null);
    tvTitleAlbumTbView = null;
  }
}
