/*
 * Fills SearchDateView's title and date fields from views found in a source view, and clears them
 * again on unbind.
 */
package com.rallemex.terminus.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallemex.terminus.R;

/**
 * Binding for SearchDateView: its title and date views.
 */
public class SearchDateView_ViewBinding implements Unbinder {
  public SearchDateView target;

  @UiThread
  public SearchDateView_ViewBinding(SearchDateView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public SearchDateView_ViewBinding(SearchDateView target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a TextView; the quoted field name goes into
    // that error.
    target.mDateViewTitle = Utils.findRequiredViewAsType(source, R.id.date_view_title, "field 'mDateViewTitle'", TextView.class);
    target.mDateViewDate = Utils.findRequiredViewAsType(source, R.id.date_view_date, "field 'mDateViewDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDateView target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateViewTitle = null;
    target.mDateViewDate = null;
  }
}
