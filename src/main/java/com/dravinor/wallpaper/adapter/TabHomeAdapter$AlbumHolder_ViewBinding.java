/*
 * Connects a TabHomeAdapter.AlbumHolder to its item view. The constructor finds the album
 * container, both image views and both text views by id and assigns them to the holder. It sends
 * debounced taps on the container to onViewClicked. If a view is missing or has the wrong type,
 * the constructor throws with the quoted field description. unbind clears all five fields and the
 * container's listener, and may run only once.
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

public class TabHomeAdapter$AlbumHolder_ViewBinding implements Unbinder {
  private TabHomeAdapter.AlbumHolder target;

  /**
   * Held apart from the holder's field because unbind nulls target.clItemAlbum before it removes
   * this view's listener.
   */
  private View clItemAlbumView;

  @UiThread
  public TabHomeAdapter$AlbumHolder_ViewBinding(final TabHomeAdapter.AlbumHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clItemAlbum, "field 'clItemAlbum' and method 'onViewClicked'");
    target.clItemAlbum = Utils.castView(view, R.id.clItemAlbum, "field 'clItemAlbum'", ConstraintLayout.class);
    clItemAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivBgBlurItemAlbum = Utils.findRequiredViewAsType(source, R.id.ivBgBlurItemAlbum, "field 'ivBgBlurItemAlbum'", ImageView.class);
    target.ivThumbItemAlbum = Utils.findRequiredViewAsType(source, R.id.ivThumbItemAlbum, "field 'ivThumbItemAlbum'", ImageView.class);
    target.tvNumberItemAlbums = Utils.findRequiredViewAsType(source, R.id.tvNumberItemAlbums, "field 'tvNumberItemAlbums'", TextView.class);
    target.tvTitleItemAlbum = Utils.findRequiredViewAsType(source, R.id.tvTitleItemAlbum, "field 'tvTitleItemAlbum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHomeAdapter.AlbumHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call hit the exception above.
    this.target = null;

    target.clItemAlbum = null;
    target.ivBgBlurItemAlbum = null;
    target.ivThumbItemAlbum = null;
    target.tvNumberItemAlbums = null;
    target.tvTitleItemAlbum = null;

    clItemAlbumView.setOnClickListener(null);
    clItemAlbumView = null;
  }
}
