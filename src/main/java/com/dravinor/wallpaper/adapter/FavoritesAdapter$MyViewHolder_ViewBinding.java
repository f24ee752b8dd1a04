/*
 * Wires the favorites item holder to its layout. It finds the delete icon, delete background,
 * thumbnail and container views by id and stores them in the holder. Clicks on the delete icon go
 * to onIconDeleteClicked, and clicks on the container go to onParentFavoritesClicked. unbind
 * clears those fields and both listeners, and can run only once.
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

public class FavoritesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FavoritesAdapter.MyViewHolder target;

  /**
   * The two clickable views are also kept here so unbind can remove their listeners after the
   * holder's fields are nulled.
   */
  private View ivIcoDeleteItemView;

  private View clItemFavoritesView;

  @UiThread
  public FavoritesAdapter$MyViewHolder_ViewBinding(final FavoritesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivIcoDeleteItemFavorites, "field 'ivIcoDeleteItemFavorites' and method 'onIconDeleteClicked'");
    target.ivIcoDeleteItemFavorites = Utils.castView(view, R.id.ivIcoDeleteItemFavorites, "field 'ivIcoDeleteItemFavorites'", ImageView.class);
    ivIcoDeleteItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconDeleteClicked();
      }
    });
    // The delete background is bound as a plain View since the holder only changes its visibility.
    target.viewBgDeleteItemFavorites = Utils.findRequiredView(source, R.id.viewBgDeleteItemFavorites, "field 'viewBgDeleteItemFavorites'");
    target.ivThumbItemFavorite = Utils.findRequiredViewAsType(source, R.id.ivThumbItemFavorite, "field 'ivThumbItemFavorite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clItemFavorites, "field 'clItemFavorites' and method 'onParentFavoritesClicked'");
    target.clItemFavorites = Utils.castView(view, R.id.clItemFavorites, "field 'clItemFavorites'", ConstraintLayout.class);
    clItemFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onParentFavoritesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind; the holder nulls its Unbinder after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcoDeleteItemFavorites = null;
    target.viewBgDeleteItemFavorites = null;
    target.ivThumbItemFavorite = null;
    target.clItemFavorites = null;

    // Removing the listeners drops the anonymous classes' captured references to the holder.
    ivIcoDeleteItemView.setOnClickListener(null);
    ivIcoDeleteItemView = null;
    clItemFavoritesView.setOnClickListener(null);
    clItemFavoritesView = null;
  }
}
