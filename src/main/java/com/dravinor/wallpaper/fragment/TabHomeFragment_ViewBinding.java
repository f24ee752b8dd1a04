/*
 * Binds and releases the four view fields of TabHomeFragment: the constructor looks each id up in
 * the inflated view and casts it to the field type, and unbind sets the fields back to null.
 */
package com.dravinor.wallpaper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinor.wallpaper.R;

public class TabHomeFragment_ViewBinding implements Unbinder {
  private TabHomeFragment target;

  @UiThread
  public TabHomeFragment_ViewBinding(TabHomeFragment target, View source) {
    this.target = target;

    // Each lookup carries the quoted field name for its error if the id is absent or the view has
    // another type.
    target.clParentTabHome = Utils.findRequiredViewAsType(source, R.id.clParentTabHome, "field 'clParentTabHome'", ConstraintLayout.class);
    target.rvPageHome = Utils.findRequiredViewAsType(source, R.id.rvPageHome, "field 'rvPageHome'", RecyclerView.class);
    target.tvMessagePage = Utils.findRequiredViewAsType(source, R.id.tvMessagePage, "field 'tvMessagePage'", TextView.class);
    target.pbLoadingHome = Utils.findRequiredViewAsType(source, R.id.pbLoadingHome, "field 'pbLoadingHome'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    TabHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clParentTabHome = null;
    target.rvPageHome = null;
    target.tvMessagePage = null;
    target.pbLoadingHome = null;
  }
}
