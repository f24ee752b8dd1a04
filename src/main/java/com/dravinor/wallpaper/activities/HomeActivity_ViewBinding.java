/*
 * Connects HomeActivity's annotated fields and click handlers to the views of a given root view
 * through ButterKnife. Each lookup is a required one, so a missing id or a view of the wrong type
 * fails at bind time, and the quoted description names the field in that error. unbind reverses
 * everything: it nulls the fields, detaches the two click listeners and refuses a second call.
 */
package com.dravinor.wallpaper.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinor.wallpaper.R;
import com.dravinor.wallpaper.utils.shape.CutCornerView;
import com.google.android.gms.ads.AdView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept so that unbind can remove the favorites click listener from this view.
   */
  private View viewBookmarkImage;

  /**
   * Kept so that unbind can remove the search click listener from this view.
   */
  private View viewSearchHome;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binds against the window's decor view, which contains the whole content layout of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.ivPattern = Utils.findRequiredViewAsType(source, R.id.ivPattern, "field 'ivPattern'", ImageView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.vpHome, "field 'pager'", ViewPager.class);
    target.tabTitles = Utils.findRequiredViewAsType(source, R.id.tlHome, "field 'tabTitles'", TabLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
    target.clParentHome = Utils.findRequiredViewAsType(source, R.id.clParentHome, "field 'clParentHome'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBookmarkImage, "field 'ivBookmarkImage' and method 'onFavoritesClicked'");
    target.ivBookmarkImage = Utils.castView(view, R.id.ivBookmarkImage, "field 'ivBookmarkImage'", ImageView.class);
    viewBookmarkImage = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoritesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearchHome, "field 'ivSearchHome' and method 'onSearchClicked'");
    target.ivSearchHome = Utils.castView(view, R.id.ivSearchHome, "field 'ivSearchHome'", ImageView.class);
    viewSearchHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
    target.cutCorBottomView = Utils.findRequiredViewAsType(source, R.id.cutCorBottomView, "field 'cutCorBottomView'", CutCornerView.class);
    target.clControlBottom = Utils.findRequiredViewAsType(source, R.id.clControlBottom, "field 'clControlBottom'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPattern = null;
    target.pager = null;
    target.tabTitles = null;
    target.adView = null;
    target.clContent = null;
    target.clParentHome = null;
    target.ivBookmarkImage = null;
    target.ivSearchHome = null;
    target.cutCorBottomView = null;
    target.clControlBottom = null;

    viewBookmarkImage.setOnClickListener(null);
    viewBookmarkImage = null;
    viewSearchHome.setOnClickListener(null);
    viewSearchHome = null;
  }
}
