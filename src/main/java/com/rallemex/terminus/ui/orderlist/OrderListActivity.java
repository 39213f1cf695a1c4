/*
 * Shows a paged list of orders that can be filtered by store, status, florist flag and date range.
 * afterOnCreate copies the filters from the launch extras into fields, and setupView passes them
 * to the presenter. The presenter then calls back into the view methods: setupPage sets the title
 * and builds the adapter, and showOrders, showNoData, showList and the loading methods update the
 * screen. The adapter and scroll listener exist only after setupPage, so those callbacks and the
 * refresh menu depend on it having run. Tapping a row opens one of two detail screens, depending
 * on whether the item is a branch order.
 */
package com.rallemex.terminus.ui.orderlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.BaseActivity;
import com.rallemex.terminus.R;
import com.rallemex.terminus.models.orderlist.dto.FloristSelectionModel;
import com.rallemex.terminus.models.orderlist.dto.OrderListItem;
import com.rallemex.terminus.ui.orderdetail.OrderDetailActivity;
import com.rallemex.terminus.ui.orderdetail_driver.OrderDetailDriverActivity;
import com.rallemex.terminus.views.OrderListItemView;

import java.util.List;

import javax.inject.Inject;

import unnamed.BaseKeyValueAdapter;
import unnamed.BundleChecker;
import unnamed.EndlessScrollListener;
import unnamed.ErrorHandler;
import unnamed.FloristSelectedListener;
import unnamed.LayoutManagerFactory;
import unnamed.MenuClickObservable;
import unnamed.OrderListAdapter;
import unnamed.OrderListItemDecoration;
import unnamed.OrderListPresenter;
import unnamed.OrderListScrollListener;
import unnamed.OrderListView;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class OrderListActivity extends BaseActivity
        implements OrderListView, View.OnClickListener {

    /**
     * Extra keys that callers put into the launching intent; the search flag, order id and page
     * count keys are written as literals elsewhere in this class.
     */
    public static final String STATUS_ID_EXTRA = "STATUS_ID";
    public static final String STORE_ID_EXTRA = "STORE_ID";

    public static final String START_DATE_EXTRA = "START_DATE";
    public static final String END_DATE_EXTRA = "END_DATE";

    public static final String WEB_SITE_TEXT_EXTRA = "WEB_SITE_TEXT";
    public static final String STATUS_TEXT_EXTRA = "STATUS_TEXT";

    public static final String IS_DELIVERED_ORDER_EXTRA = "IS_DELIVERED_ORDER";
    public static final String IS_FLORIST_ORDER_EXTRA = "IS_FLORIST_ORDER";

    @Inject
    public OrderListPresenter presenter;
    @BindView(R.id.order_list_rv)
    public RecyclerView mOrderListRv;
    @BindView(R.id.order_list_no_data_text)
    public TextView mOrderListNoDataTv;
    @BindView(R.id.order_list_no_data_ll)
    public LinearLayout mOrderListNoDataLl;
    @BindView(R.id.florist_status)
    public AppCompatSpinner floristStatus;

    /**
     * Assigned in setupRecyclerView and replaced on each setupPage call; it is null until then.
     */
    public EndlessScrollListener scrollListener;
    public OrderListAdapter adapter;
    /**
     * Built lazily on the first tap of the info item and reused afterwards.
     */
    public MaterialDialog infoDialog;

    /**
     * These keep their defaults (false, 0, null) when the extras bundle fails validation, and
     * setupView passes those defaults to the presenter.
     */
    public boolean isDelivered;
    public boolean isFlorist;
    public boolean isFromSearch;
    public int storeId;
    public int statusId;
    public String endDate;
    public String startDate;
    /**
     * Set only when the page opens in status mode; showNoData uses it to choose between the
     * detailed and the generic empty message.
     */
    public String statusText;

    @Override
    public int getLayoutId() {
        return R.layout.order_list_activity;
    }

    @Override
    public void initializeInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void afterOnCreate() {
        Bundle bundle = getExtras();
        // getInt without a default returns 0 for a missing key, so an absent store or status id
        // reaches the presenter as 0.
        if (BundleChecker.isValid(bundle)) {
            isDelivered = bundle.getBoolean(IS_DELIVERED_ORDER_EXTRA, false);
            isFlorist = bundle.getBoolean(IS_FLORIST_ORDER_EXTRA, false);
            isFromSearch = bundle.getBoolean("IS_FROM_SEARCH", false);
            storeId = bundle.getInt(STORE_ID_EXTRA);
            statusId = bundle.getInt(STATUS_ID_EXTRA);
            startDate = bundle.getString(START_DATE_EXTRA);
            endDate = bundle.getString(END_DATE_EXTRA);
        }
    }

    @Override
    public void setupView() {
        // The delivered flag is set before initialize and start, so the presenter has it when it
        // begins work.
        presenter.setDelivered(isDelivered);
        presenter.initialize();
        presenter.start(storeId, statusId, isFromSearch, isFlorist, startDate, endDate);
    }

    @Override
    public void setupPage(int position, boolean isDelivered) {
        setupPageName(position);
        setupRecyclerView(isDelivered);
    }

    private void setupPageName(int position) {
        // The list and florist modes share the order list title, status mode builds its title from
        // extras, and any other position is treated as a search result.
        if (position == OrderListPresenter.POSITION_LIST) {
            setPageName(getString(R.string.order_list));
        } else if (position == OrderListPresenter.POSITION_STATUS) {
            Bundle bundle = getExtras();
            String webSiteText = bundle.getString(WEB_SITE_TEXT_EXTRA);
            String status = bundle.getString(STATUS_TEXT_EXTRA);
            // For example, a web site text of "Shop" and a status of "Ready" give the statusText
            // "Shop Ready".
            statusText = webSiteText + " " + status;
            setPageName(webSiteText, status);
        } else if (position == OrderListPresenter.POSITION_FLORIST) {
            setPageName(getString(R.string.order_list));
        } else {
            setPageName(getString(R.string.search_result));
        }
        // Each setupPage call therefore also asks the presenter to load orders.
        presenter.loadOrders();
    }

    private void setupRecyclerView(boolean isDelivered) {
        // The delivered flag comes from the presenter's callback, while the florist flag comes
        // from the launch extras.
        adapter = new OrderListAdapter(this, isDelivered, isFlorist);
        LinearLayoutManager layoutManager = LayoutManagerFactory.create(this, mOrderListRv);
        scrollListener = new OrderListScrollListener(this, layoutManager);
        // The decoration is added only while none is present, so repeated setupPage calls do not
        // stack extra spacing.
        if (mOrderListRv.getItemDecorationCount() == 0) mOrderListRv.addItemDecoration(new OrderListItemDecoration(this));
        mOrderListRv.setAdapter(adapter);
        mOrderListRv.addOnScrollListener(scrollListener);
    }

    @Override
    public void showOrders(List<OrderListItem> orders) {
        // addItems is called once per loaded page, so pages accumulate in the same adapter.
        adapter.addItems(orders);
    }

    @Override
    public void showNoData() {
        ViewUtils.setVisible(mOrderListNoDataLl, true);
        ViewUtils.setVisible(mOrderListRv, false);

        // In status mode the formatted no_data string receives three arguments, the status text
        // and two message strings; otherwise only the plain no-data message is shown.
        if (StringUtils.isNotEmpty(statusText)) {
            ViewUtils.setText(mOrderListNoDataTv,
                    getString(R.string.no_data, statusText, getString(R.string.statu_message), getString(R.string.nodata_message)));
        } else {
            ViewUtils.setText(mOrderListNoDataTv,
                    getString(R.string.nodata_message));
        }
    }

    @Override
    public void showAdapterLoading() {
        adapter.showLoading();
    }

    @Override
    public void hideAdapterLoading() {
        adapter.hideLoading();
    }

    @Override
    public void showList() {
        ViewUtils.setVisible(mOrderListRv, true);
        ViewUtils.setVisible(mOrderListNoDataLl, false);
    }

    @Override
    public BasePresenter<OrderListView> getPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view type are ignored.
        if (view instanceof OrderListItemView) {
            OrderListItemView orderItem = (OrderListItemView) view;
            int orderProductId = orderItem.getOrderProductId();
            Intent intent;
            // Branch orders open the general detail screen, which also receives the search flag;
            // other orders open the driver detail screen without it.
            if (orderItem.isBranch()) {
                intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("ORDER_PRODUCT_ID", orderProductId);
                intent.putExtra("IS_FROM_SEARCH", isFromSearch);
                intent.putExtra(IS_FLORIST_ORDER_EXTRA, isFlorist);
            } else {
                intent = new Intent(this, OrderDetailDriverActivity.class);
                intent.putExtra("ORDER_PRODUCT_ID", orderProductId);
                intent.putExtra(IS_FLORIST_ORDER_EXTRA, isFlorist);
            }
            // Both targets receive the presenter's current page count.
            intent.putExtra("PAGE_COUNT", presenter.getPageCount());
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_orderlist, menu);

        // Pages opened from search hide refresh and create no subscription; otherwise every
        // emitted menu click refreshes the presenter and resets the scroll listener.
        if (isFromSearch)
            menu.findItem(R.id.action_refresh).setVisible(false);
        else
            add(MenuClickObservable.create(this, menu)
                    .subscribe(menuItem -> {
                        presenter.refresh();
                        scrollListener.reset();
                    }, ErrorHandler::handle));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Returning true consumes the info item; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_info) {
            showInfoDialog();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after the superclass has finished its own teardown.
        presenter.destroy();
    }

    private void showInfoDialog() {
        // The builder's show() both creates and displays the dialog, so later taps only redisplay
        // the same instance.
        if (infoDialog == null) {
            infoDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.order_list_item_status_view, false)
                    .title(R.string.orderlist_badge_title)
                    .positiveText(R.string.close)
                    .show();
        } else {
            infoDialog.show();
        }
    }

    @Override
    public void setFloristSelections(List<FloristSelectionModel> selections, int position) {
        // The spinner is made visible only when the presenter supplies selections; the adapter and
        // the listener get the same list, so positions match between them.
        floristStatus.setVisibility(View.VISIBLE);
        floristStatus.setAdapter(new BaseKeyValueAdapter(this, selections));
        floristStatus.setSelection(position);
        floristStatus.setOnItemSelectedListener(new FloristSelectedListener(this, selections));
    }
}
