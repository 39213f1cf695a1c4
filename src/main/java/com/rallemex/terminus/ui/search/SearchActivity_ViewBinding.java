package com.rallemex.terminus.ui.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallemex.terminus.R;


public class SearchActivity_ViewBinding extends AbsSearchActivity_ViewBinding {
  /**
   * A separate field from the parent's target, so each level detects its own repeated unbind.
   */
  public SearchActivity target3;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target3) {
    this(target3, target3.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target3, View source) {
    // The parent binds the shared views first, then the website spinner is bound.
    super(target3, source);

    this.target3 = target3;

    target3.mSearchSpWebsiteList = Utils.findRequiredViewAsType(source, R.id.search_sp_website_list, "field 'mSearchSpWebsiteList'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    SearchActivity target3 = this.target3;
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.mSearchSpWebsiteList = null;

    // This level's field is cleared before the parent unbinds.
    super.unbind();
  }
}
