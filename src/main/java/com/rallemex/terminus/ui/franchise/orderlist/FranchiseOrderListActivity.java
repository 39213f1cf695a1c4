/*
 * Franchise order list screen: once views are set up it asks the injected presenter to load
 * orders. The presenter answers through the FranchiseOrderListView methods, which fill the list
 * and set the bottom info view's total price and order count. The list widgets are configured on
 * the first showOrders call, so later loads only replace the adapter's items.
 */
package com.rallemex.terminus.ui.franchise.orderlist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.BaseActivity;
import com.rallemex.terminus.R;
import com.rallemex.terminus.models.orderlist.dto.FranchiseOrder;
import com.rallemex.terminus.views.BottomInfoFranchiseView;

import java.util.ArrayList;

import unnamed.FranchiseOrderAdapter;
import unnamed.FranchiseOrderListPresenter;
import unnamed.FranchiseOrderListView;
import unnamed.OrderListItemDecoration;
import javax.inject.Inject;

public class FranchiseOrderListActivity extends BaseActivity implements FranchiseOrderListView {

    @Inject
    public FranchiseOrderListPresenter presenter;

    @BindView(R.id.franchise_bottom_info) public BottomInfoFranchiseView mBottomInfoFranchiseView;
    @BindView(R.id.franchise_order_list_rv) public RecyclerView mRecyclerView;

    public FranchiseOrderAdapter adapter;

    @Override
    public void initializeInject() {
        // Fills the presenter field; setupView dereferences presenter, so this must run before it.
        getActivityComponent().inject(this);
    }

    @Override
    public void afterOnCreate() {
        setPageName(R.string.franchise_order_list);
    }

    @Override
    public void setupView() {
        // Only starts the load; rows and totals arrive later through showOrders,
        // setTotalOrderPrice and setTotalOrderCount.
        presenter.loadOrders();
    }

    @Override
    public void setTotalOrderPrice(Double totalPrice) {
        mBottomInfoFranchiseView.setTotalOrderPrice(totalPrice);
    }

    @Override
    public void setTotalOrderCount(Integer totalCount) {
       mBottomInfoFranchiseView.setTotalOrderCount(totalCount);
    }

    @Override
    public void showOrders(ArrayList<FranchiseOrder> orders) {
        // Setup runs once; repeating it on every reload would add another OrderListItemDecoration
        // to the list each time.
        if (adapter == null) {
            adapter = new FranchiseOrderAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.addItemDecoration(new OrderListItemDecoration(this));
            mRecyclerView.setAdapter(adapter);
        }
        adapter.setItems(orders);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_franchise_order_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }
}
