/*
 * Extends the base search binding with the website spinner: the constructor lets the parent bind
 * the shared views and listeners, then looks up search_sp_website_list, and unbind clears that
 * field before the parent's unbind runs.
 */
package com.rallemex.terminus.ui.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallemex.terminus.R;


public class SearchActivity_ViewBinding extends AbsSearchActivity_ViewBinding {
  public SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSearchSpWebsiteList = Utils.findRequiredViewAsType(source, R.id.search_sp_website_list, "field 'mSearchSpWebsiteList'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // This level keeps its own target, so the repeat guard here fires before the parent's own
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchSpWebsiteList = null;

    super.unbind();
  }
}
