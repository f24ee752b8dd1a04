/*
 * Wires the search-history item holder to its layout. It finds the icon, title and container views
 * by id and stores them in the holder. Clicks on the container call onViewClicked, and repeat
 * clicks are debounced. unbind clears the fields and the listener, and throws if called a second
 * time.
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

public class HistorySearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HistorySearchAdapter.MyViewHolder target;

  /**
   * Kept so unbind can remove the container's listener after the holder's field is nulled.
   */
  private View clItemHSView;

  @UiThread
  public HistorySearchAdapter$MyViewHolder_ViewBinding(final HistorySearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivRecentItemHS = Utils.findRequiredViewAsType(source, R.id.ivRecentItemHS, "field 'ivRecentItemHS'", ImageView.class);
    target.tvTitleItemHS = Utils.findRequiredViewAsType(source, R.id.tvTitleItemHS, "field 'tvTitleItemHS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clItemHS, "field 'clItemHS' and method 'onViewClicked'");
    target.clItemHS = Utils.castView(view, R.id.clItemHS, "field 'clItemHS'", ConstraintLayout.class);
    clItemHSView = view;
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
    HistorySearchAdapter.MyViewHolder target = this.target;
    // The holder sets its Unbinder to null after one call, which keeps this from firing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecentItemHS = null;
    target.tvTitleItemHS = null;
    target.clItemHS = null;

    // Dropping the listener removes its captured reference to the holder.
    clItemHSView.setOnClickListener(null);
    clItemHSView = null;
  }
}
