/*
 * ButterKnife binding for ChildTabContentView: the constructor looks up the label and the parent
 * container by id, casts each to its declared type and stores it in the target's fields; unbind
 * nulls those fields and can run only once.
 */
package com.dravinor.wallpaper.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinor.wallpaper.R;

public class ChildTabContentView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; doubles as the flag that rejects a second unbind.
   */
  private ChildTabContentView target;

  @UiThread
  public ChildTabContentView_ViewBinding(ChildTabContentView target) {
    this(target, target);
  }

  @UiThread
  public ChildTabContentView_ViewBinding(ChildTabContentView target, View source) {
    this.target = target;

    // Throws naming the field if the id is missing or the view is not a TextView, so a layout
    // change surfaces at construction time.
    target.tvNameChildTabView = Utils.findRequiredViewAsType(source, R.id.tvNameChildTabView, "field 'tvNameChildTabView'", TextView.class);
    target.clParentChildTabView = Utils.findRequiredViewAsType(source, R.id.clParentChildTabView, "field 'clParentChildTabView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildTabContentView target = this.target;
    // A repeat call fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameChildTabView = null;
    target.clParentChildTabView = null;
  }
}
