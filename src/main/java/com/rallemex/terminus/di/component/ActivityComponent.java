/*
 * Declares one members-injection method for each of eleven screens, under the @PerActivity scope,
 * and DaggerActivityComponent implements them. AppComponent is a dependency, so only its provision
 * methods are visible here and it must be passed to the builder. Java picks the overload from the
 * argument's static type at compile time, so each screen calls inject(this) from its own class,
 * and there is no overload taking BaseActivity itself.
 */
package com.rallemex.terminus.di.component;

import com.rallemex.codebase.di.PerActivity;
import com.rallemex.terminus.di.module.ActivityModule;
import com.rallemex.terminus.ui.home.HomeActivity;
import com.rallemex.terminus.ui.orderdelivery.OrderDeliveryActivity;
import com.rallemex.terminus.ui.orderdetail.OrderDetailActivity;
import com.rallemex.terminus.ui.orderdetail_driver.OrderDetailDriverActivity;

import com.rallemex.terminus.ui.franchise.FranchiseActivity;
import com.rallemex.terminus.ui.franchise.orderlist.FranchiseOrderListActivity;
import com.rallemex.terminus.ui.messagedetail.MessageDetailActivity;
import com.rallemex.terminus.ui.messagelist.MessageListActivity;

import com.rallemex.terminus.ui.orderlist.OrderListActivity;
import com.rallemex.terminus.ui.search.SearchActivity;

import dagger.Component;

import unnamed.EndpointSettingsActivity;

/**
 * Injects the screens (BaseActivity.getActivityComponent). Its members come from the parent
 * AppComponent and from ActivityModule. A screen adds one inject overload here and its body in
 * DaggerActivityComponent.
 */
@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = ActivityModule.class
)
public interface ActivityComponent {
    /**
     * Each overload sets the members known to that exact class's injector, so a subclass passed
     * here gets only those.
     */
    void inject(HomeActivity homeActivity);

    void inject(OrderListActivity orderListActivity);

    void inject(SearchActivity searchActivity);

    void inject(EndpointSettingsActivity endpointSettingsActivity);

    void inject(OrderDeliveryActivity orderDeliveryActivity);

    void inject(OrderDetailDriverActivity orderDetailDriverActivity);

    void inject(OrderDetailActivity orderDetailActivity);
    void inject(MessageListActivity messageListActivity);

    void inject(MessageDetailActivity messageDetailActivity);

    void inject(FranchiseActivity franchiseActivity);

    void inject(FranchiseOrderListActivity franchiseOrderListActivity);
}
