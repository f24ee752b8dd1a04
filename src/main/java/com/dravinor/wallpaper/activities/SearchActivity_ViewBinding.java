/*
 * Connects the search screen's layout to SearchActivity: each view field is looked up by id and
 * type, and the back image calls onBackClicked. The one-argument constructor searches the
 * activity's decor view. A missing id or a view of another type makes the lookup throw. unbind
 * reverses both steps and may run once only.
 */
package com.dravinor.wallpaper.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinor.wallpaper.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivBackSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvHistorySearch = Utils.findRequiredViewAsType(source, R.id.rvHistorySearch, "field 'rvHistorySearch'", RecyclerView.class);
    target.rvAlbumSearch = Utils.findRequiredViewAsType(source, R.id.rvAlbumSearch, "field 'rvAlbumSearch'", RecyclerView.class);
    target.rvImageSearch = Utils.findRequiredViewAsType(source, R.id.rvImageSearch, "field 'rvImageSearch'", RecyclerView.class);
    target.tvMessageSearch = Utils.findRequiredViewAsType(source, R.id.tvMessageSearch, "field 'tvMessageSearch'", TextView.class);
    target.pbLoadingSearch = Utils.findRequiredViewAsType(source, R.id.pbLoadingSearch, "field 'pbLoadingSearch'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivBackSearch, "method 'onBackClicked'");
    ivBackSearchView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back, so a quick
    // double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    // These nulls are what SearchActivity's callbacks check before touching views.
    target.etSearch = null;
    target.rvHistorySearch = null;
    target.rvAlbumSearch = null;
    target.rvImageSearch = null;
    target.tvMessageSearch = null;
    target.pbLoadingSearch = null;

    ivBackSearchView.setOnClickListener(null);
    ivBackSearchView = null;
  }
}
