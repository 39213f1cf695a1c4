/*
 * Binds AbsSearchActivity's views from a source view and routes clicks to its handlers. Each
 * required view is looked up by id and cast to its field type; the start date, end date, local
 * search and filter views also get click listeners and are kept in fields so unbind can detach
 * them. The one-argument constructor uses the activity window's decor view as the source. unbind
 * clears the activity's fields, removes the listeners, then calls the base binding's unbind.
 */
package com.rallemex.terminus.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallemex.codebase.views.BaseButton;
import com.rallemex.terminus.BaseActivity_ViewBinding;
import com.rallemex.terminus.R;
import com.rallemex.terminus.views.SearchDateView;

import unnamed.EndDateClickListener;
import unnamed.RangeSearchClickListener;
import unnamed.SearchClickListener;
import unnamed.StartDateClickListener;

public class AbsSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set from construction until unbind; its null value is what makes a repeated unbind throw.
   */
  public AbsSearchActivity target;

  public View startDateView;

  public View endDateView;

  public View searchButton;

  public View filterButton;

  @UiThread
  public AbsSearchActivity_ViewBinding(AbsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbsSearchActivity_ViewBinding(final AbsSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSearchSpOrderStatusList = Utils.findRequiredViewAsType(source, R.id.search_sp_order_status_list, "field 'mSearchSpOrderStatusList'", AppCompatSpinner.class);
    View view;
    // findRequiredView throws with this description if the id is not in the source view, so every
    // bound id must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.search_date_start, "field 'mSearchDateStart' and method 'onClickStartDate'");
    target.mSearchDateStart = Utils.castView(view, R.id.search_date_start, "field 'mSearchDateStart'", SearchDateView.class);
    startDateView = view;
    // The description above names onClickStartDate as this view's click handler; the listener
    // receives both this binding and the activity.
    view.setOnClickListener(new StartDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.search_date_end, "field 'mSearchDateEnd' and method 'onClickEndDate'");
    target.mSearchDateEnd = Utils.castView(view, R.id.search_date_end, "field 'mSearchDateEnd'", SearchDateView.class);
    endDateView = view;
    view.setOnClickListener(new EndDateClickListener(this, target));
    target.mSearchEtOrderNumber = Utils.findRequiredViewAsType(source, R.id.search_et_order_number, "field 'mSearchEtOrderNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn_local, "field 'mSearchBtnLocal' and method 'onClickSearch'");
    target.mSearchBtnLocal = Utils.castView(view, R.id.search_btn_local, "field 'mSearchBtnLocal'", BaseButton.class);
    searchButton = view;
    // The description names onClickSearch as the handler for the local search button.
    view.setOnClickListener(new SearchClickListener(this, target));
    target.mSearchDateRangeLl = Utils.findRequiredViewAsType(source, R.id.search_date_range_ll, "field 'mSearchDateRangeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_btn_filter, "field 'mFilterSearch' and method 'onClickRangeSearch'");
    target.mFilterSearch = Utils.castView(view, R.id.search_btn_filter, "field 'mFilterSearch'", BaseButton.class);
    filterButton = view;
    // The description names onClickRangeSearch as the handler for the filter button.
    view.setOnClickListener(new RangeSearchClickListener(this, target));
  }

  @Override
  public void unbind() {
    AbsSearchActivity target = this.target;
    // Nulling target before clearing fields means a second call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchSpOrderStatusList = null;
    target.mSearchDateStart = null;
    target.mSearchDateEnd = null;
    target.mSearchEtOrderNumber = null;
    target.mSearchBtnLocal = null;
    target.mSearchDateRangeLl = null;
    target.mFilterSearch = null;

    // Removing each listener drops the views' hold on this binding and the activity, which those
    // listeners were given.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    searchButton.setOnClickListener(null);
    searchButton = null;
    filterButton.setOnClickListener(null);
    filterButton = null;

    // The base binding is cleared last, after this level's fields and listeners.
    super.unbind();
  }
}
