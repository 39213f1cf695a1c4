/*
 * Shows how many franchise orders are waiting and opens their list. BaseActivity calls the
 * overridden hooks. onResume reads the count again each time the screen comes to the front and
 * writes it into mCountTv, which setupView looks up.
 */
package com.rallemex.terminus.ui.franchise;

import android.content.Intent;
import android.widget.TextView;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.BaseActivity;
import com.rallemex.terminus.R;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.ui.franchise.orderlist.FranchiseOrderListActivity;

import javax.inject.Inject;

import unnamed.ErrorHandler;
import unnamed.SchedulerTransformers;

/**
 * The franchise section (home's franchise button): the count of franchise orders waiting
 * (DataManager.getFranchiseOrderCount, read again whenever the screen comes back) and the way to their list.
 */
public class FranchiseActivity extends BaseActivity {

    @Inject
    public DataManager dataManager;

    public TextView mCountTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_franchise;
    }

    @Override
    public void initializeInject() {
        // Fills dataManager through the activity component; onResume uses it, so injection has to
        // have run by then.
        getActivityComponent().inject(this);
    }

    @Override
    public BasePresenter getPresenter() {
        // There is no presenter; the screen calls DataManager directly.
        return null;
    }

    @Override
    public void afterOnCreate() {
        setPageName(R.string.franchise_title);
    }

    @Override
    public void setupView() {
        mCountTv = findViewById(R.id.franchise_count_tv);
        findViewById(R.id.franchise_orders_btn).setOnClickListener(
                v -> startActivity(new Intent(this, FranchiseOrderListActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the order list refreshes the count; an error
        // goes to ErrorHandler.handle and the previous text stays.
        add(dataManager.getFranchiseOrderCount()
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(count -> mCountTv.setText(getString(R.string.franchise_order_count, count)),
                        ErrorHandler::handle));
    }
}
