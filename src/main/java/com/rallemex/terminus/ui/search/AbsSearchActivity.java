/*
 * Base screen for searching orders, either by a typed order number or by store, status and date
 * range. setupView asks the presenter to load filter lists, date limits and range visibility, and
 * the SearchView callbacks here, such as setupCalendars and setDateRangeVisible, apply such
 * results to the views. Two calendars shown in dialogs bound each other: confirming a start date
 * sets the end calendar's minimum, and confirming an end date sets the start calendar's maximum.
 * Subclasses supply the selected store item used by the range query and by openOrderList.
 */
package com.rallemex.terminus.ui.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.codebase.views.BaseButton;
import com.rallemex.terminus.BaseActivity;
import com.rallemex.terminus.R;
import com.rallemex.terminus.models.BaseKeyValue;
import com.rallemex.terminus.ui.orderdetail.OrderDetailActivity;
import com.rallemex.terminus.ui.orderdetail_driver.OrderDetailDriverActivity;
import com.rallemex.terminus.ui.orderlist.OrderListActivity;
import com.rallemex.terminus.views.SearchDateView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Date;

import unnamed.DateSelectionListener;
import javax.inject.Inject;
import unnamed.MenuClickObservable;
import unnamed.BundleChecker;
import unnamed.ErrorHandler;
import unnamed.SearchPresenter;
import unnamed.SearchQueryBuilder;
import unnamed.SearchView;
import unnamed.ViewUtils;

public abstract class AbsSearchActivity extends BaseActivity implements SearchView {
    @BindView (R.id.search_sp_order_status_list)
    public AppCompatSpinner mSearchSpOrderStatusList;
    @BindView (R.id.search_date_start)
    public SearchDateView mSearchDateStart;
    @BindView (R.id.search_date_end)
    public SearchDateView mSearchDateEnd;
    @BindView (R.id.search_et_order_number)
    public EditText mSearchEtOrderNumber;
    @BindView (R.id.search_btn_local)
    public BaseButton mSearchBtnLocal;
    @BindView (R.id.search_date_range_ll)
    public LinearLayout mSearchDateRangeLl;
    @BindView (R.id.search_btn_filter)
    public BaseButton mFilterSearch;

    public MaterialCalendarView startDateCalendar;
    public MaterialCalendarView endDateCalendar;
    public MaterialDialog startDateDialog;
    public MaterialDialog endDateDialog;
    public MaterialDialog rangeNotFoundDialog;
    public MaterialDialog orderNotFoundDialog;

    /**
     * Passed to every range query; nothing in this class changes it from 1.
     */
    public int page = 1;
    /**
     * Passed to the range query as it is; this class never adds to it.
     */
    public ArrayList<Integer> selectedIds = new ArrayList<>();

    @Inject
    public SearchPresenter presenter;

    @Override
    public int getLayoutId () {
        return R.layout.search_activity;
    }

    @Override
    public void afterOnCreate () {
        setPageName(R.string.search_title);
    }

    /**
     * Inflated with no parent so it can be placed as a dialog's custom view; each call gives a
     * separate instance.
     */
    private MaterialCalendarView createCalendarView () {
        return (MaterialCalendarView) getLayoutInflater().inflate(R.layout.search_date_picker_dialog, null, false);
    }

    // Limits the start calendar to the chosen end date and shows that date.
    private void applyEndDateRange () {
        // Relies on the end calendar having a selection, which configureCalendar sets; with no
        // selection, getDate below would throw a NullPointerException.
        startDateCalendar
                .state()
                .edit()
                .setMaximumDate(endDateCalendar.getSelectedDate())
                .commit();
        mSearchDateEnd.setDateViewDate(endDateCalendar.getSelectedDate().getDate());
    }

    // Limits the end calendar to dates from the chosen start date and shows that date.
    private void applyStartDateRange () {
        endDateCalendar
                .state()
                .edit()
                .setMinimumDate(startDateCalendar.getSelectedDate())
                .commit();
        mSearchDateStart.setDateViewDate(startDateCalendar.getSelectedDate().getDate());
    }

    @Override
    public void setDate (Date date) {
        mSearchDateStart.setDateViewDate(date);
        mSearchDateEnd.setDateViewDate(date);
    }

    /**
     * Opens the customer order detail with IS_FROM_SEARCH set to false, while
     * openDriverOrderDetail opens the driver screen and sends only the id.
     */
    @Override
    public void openOrderDetail (Integer orderId) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("IS_FROM_SEARCH", false);
        intent.putExtra("ORDER_PRODUCT_ID", orderId);
        startActivity(intent);
    }

    @Override
    public void showRangeNotFoundDialog () {
        // The dialog is built and shown on the first call, then kept, so later calls show the same
        // instance again.
        if (BundleChecker.isNotNull(rangeNotFoundDialog)) {
            rangeNotFoundDialog.show();
        } else {
            rangeNotFoundDialog = new MaterialDialog.Builder(this)
                    .title(R.string.search)
                    .content(R.string.search_not_found_range)
                    .cancelable(false)
                    .positiveText(R.string.warning_okay)
                    .show();
        }
    }

    @Override
    public void setDateRangeVisible (Boolean dateRangeVisible) {
        // A null Boolean would throw a NullPointerException on unboxing.
        ViewUtils.setVisible(mSearchDateRangeLl, dateRangeVisible.booleanValue());
    }

    @Override
    public BasePresenter<SearchView> getPresenter () {
        return presenter;
    }

    @Override
    public void enableFilterButton () {
        ViewUtils.setEnabled(mFilterSearch, true);
    }

    @OnClick (R.id.search_date_end)
    public void onClickEndDate () {
        // Null until setupCalendars has run, so a tap before then does nothing.
        if (endDateDialog != null) {
            endDateDialog.show();
        }
    }

    @OnClick (R.id.search_btn_filter)
    public void onClickRangeSearch () {
        // The query takes the subclass's store item, the status selection, the page, both
        // requested dates and selectedIds at the moment of the click.
        presenter.search(SearchQueryBuilder.build(
                getSelectedStoreItem(),
                mSearchSpOrderStatusList.getSelectedItem(),
                page,
                mSearchDateStart.getRequestedDate(),
                mSearchDateEnd.getRequestedDate(),
                selectedIds
        ));
    }

    @OnClick (R.id.search_btn_local)
    public void onClickSearch () {
        // Empty input is ignored; text that is not a plain integer, for example "12a", makes
        // Integer.valueOf throw a NumberFormatException.
        if (!TextUtils.isEmpty(mSearchEtOrderNumber.getText().toString())) {
            openOrderDetail(Integer.valueOf(mSearchEtOrderNumber.getText().toString()));
        }
    }

    @OnClick ({R.id.search_date_start})
    public void onClickStartDate () {
        if (startDateDialog != null) {
            startDateDialog.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        // Clicks from the menu observable call presenter.refresh, errors go to
        // ErrorHandler.handle, and the subscription is handed to add.
        add(MenuClickObservable
                .create(this, menu)
                .subscribe(item -> presenter.refresh(), ErrorHandler::handle));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void setupView () {
        presenter.loadFilterLists();
        presenter.loadDateLimits();
        presenter.loadDateRangeVisibility();
    }

    @Override
    public void setupCalendars (Date start, Date end, Date current) {
        // Each call builds new calendars and dialogs, replacing any from an earlier call.
        startDateCalendar = createCalendarView();
        endDateCalendar = createCalendarView();

        // Start calendar spans start to current and end calendar spans current to end, both
        // selecting current; with limits day 1 and day 90 and current day 45, start picks fall in
        // days 1 to 45 and end picks in days 45 to 90.
        configureCalendar(startDateCalendar, start, current, current);
        configureCalendar(endDateCalendar, current, end, current);

        // Each dialog applies its calendar's pick only when okay is pressed, so the opposite
        // calendar's bound changes on confirmation, not while browsing.
        startDateDialog = createDateDialog(startDateCalendar, R.string.start_date, (dialog, which) -> applyStartDateRange());
        endDateDialog = createDateDialog(endDateCalendar, R.string.end_date, (dialog, which) -> applyEndDateRange());
    }

    @Override
    public void openOrderList () {
        Intent intent = new Intent(this, OrderListActivity.class);
        // The dates sent come from the date fields' requested values, not straight from the
        // calendars.
        intent.putExtra("START_DATE", mSearchDateStart.getRequestedDate());
        intent.putExtra("END_DATE", mSearchDateEnd.getRequestedDate());
        intent.putExtra("IS_FROM_SEARCH", true);
        // Both spinners must have a selection, and each selected key must parse as an int.
        intent.putExtra("STORE_ID", Integer.valueOf(((BaseKeyValue) getSelectedStoreItem()).getKey()));
        intent.putExtra("STATUS_ID", Integer.valueOf(((BaseKeyValue) mSearchSpOrderStatusList.getSelectedItem()).getKey()));
        startActivity(intent);
    }

    @Override
    public void showOrderNotFoundDialog () {
        // Same build-once-then-reuse handling as showRangeNotFoundDialog.
        if (BundleChecker.isNotNull(orderNotFoundDialog)) {
            orderNotFoundDialog.show();
        } else {
            orderNotFoundDialog = new MaterialDialog.Builder(this)
                    .title(R.string.search)
                    .content(R.string.search_not_found_order)
                    .cancelable(false)
                    .positiveText(R.string.warning_okay)
                    .show();
        }
    }

    private void configureCalendar (MaterialCalendarView calendar, Date minDate, Date maxDate, Date current) {
        // newState starts a fresh state rather than editing the current one, so the min and max
        // replace any earlier limits.
        calendar
                .newState()
                .setMinimumDate(minDate)
                .setMaximumDate(maxDate)
                .commit();
        calendar.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        calendar.setOnDateChangedListener(new DateSelectionListener(this));
        calendar.setDateSelected(current, true);
        // Moves the visible month to the current date, matching the selection just made.
        calendar.setCurrentDate(current);
    }

    /**
     * The dialog is built but not shown; the date click handlers show it. Passing false keeps the
     * calendar out of a scroll wrapper.
     */
    private MaterialDialog createDateDialog (MaterialCalendarView calendar, @StringRes int title, MaterialDialog.SingleButtonCallback callback) {
        return new MaterialDialog.Builder(this)
                .title(title)
                .cancelable(false)
                .customView(calendar, false)
                .positiveText(R.string.warning_okay)
                .onPositive(callback)
                .build();
    }

    @Override
    public void openDriverOrderDetail (Integer orderId) {
        Intent intent = new Intent(this, OrderDetailDriverActivity.class);
        intent.putExtra("ORDER_PRODUCT_ID", orderId);
        startActivity(intent);
    }

    /**
     * openOrderList casts the result to BaseKeyValue, so an implementation must return that type.
     */
    public abstract Object getSelectedStoreItem ();
}
