/*
 * Implements ActivityComponent by wiring each screen by hand: the Builder collects an
 * ActivityModule and the parent AppComponent, build() checks both, and the constructor copies
 * them. Each public inject overload forwards to a private injectX. That method asks the parent for
 * DataManager or SpHelper, wraps it in a new presenter when the screen uses one, and passes the
 * result to that screen's injector class. A presenter is created on every call, so injecting a
 * screen twice creates a second one. BaseActivity.onCreate calls initializeInject before
 * getPresenter(), so what is injected here is in place before the presenter is attached.
 */
package com.rallemex.terminus.di.component;

import android.content.Context;

import com.rallemex.terminus.di.module.ActivityModule;
import com.rallemex.terminus.di.module.ActivityModule_ProvideContextFactory;
import com.rallemex.codebase.helper.SpHelper;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.ui.home.HomeActivity;
import com.rallemex.terminus.ui.orderdelivery.OrderDeliveryActivity;
import com.rallemex.terminus.ui.orderdelivery.OrderDeliveryActivityInjector;
import com.rallemex.terminus.ui.orderdelivery.OrderDeliveryPresenter;
import com.rallemex.terminus.ui.orderdetail.OrderDetailActivity;
import com.rallemex.terminus.ui.orderdetail.OrderDetailActivityInjector;
import com.rallemex.terminus.ui.orderdetail_driver.OrderDetailDriverActivity;
import com.rallemex.terminus.ui.orderdetail_driver.OrderDetailDriverActivityInjector;
import com.rallemex.terminus.ui.franchise.FranchiseActivity;
import com.rallemex.terminus.ui.franchise.FranchiseActivityInjector;
import com.rallemex.terminus.ui.franchise.orderlist.FranchiseOrderListActivity;
import com.rallemex.terminus.ui.franchise.orderlist.FranchiseOrderListActivityInjector;
import com.rallemex.terminus.ui.messagedetail.MessageDetailActivity;
import com.rallemex.terminus.ui.messagedetail.MessageDetailActivityInjector;
import com.rallemex.terminus.ui.messagelist.MessageListActivity;
import com.rallemex.terminus.ui.messagelist.MessageListActivityInjector;

import com.rallemex.terminus.ui.orderlist.OrderListActivity;
import com.rallemex.terminus.ui.orderlist.OrderListActivityInjector;
import com.rallemex.terminus.ui.search.AbsSearchActivityInjector;
import com.rallemex.terminus.ui.search.SearchActivity;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import unnamed.FranchiseOrderListPresenter;
import unnamed.MessageDetailPresenter;

import unnamed.BaseHomeActivityInjector;
import unnamed.EndpointSettingsActivity;
import unnamed.EndpointSettingsActivityInjector;
import unnamed.EndpointSettingsPresenter;
import unnamed.OrderListPresenter;
import unnamed.SearchPresenter;
import unnamed.OrderDetailDriverPresenter;
import unnamed.OrderDetailPresenter;

/**
 * Holds the activity context provider of its ActivityModule; everything else comes from the
 * parent AppComponent, asked again on each injection.
 *
 * Adding a screen: an inject overload that calls a private injectX, and injectX calling
 * XInjector.injectPresenter(instance, new XPresenter(getDataManager(), ...)), as
 * DaggerAppComponent does for its members.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Set once in initialize and read by getDataManager and getSp on every injection.
   */
  public AppComponent appComponent;

  /**
   * Built in initialize from the same ActivityModule the builder received.
   */
  public Provider<Context> provideContextProvider;

  public DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty builder each time; BaseActivity makes one on every
   * getActivityComponent() call, so each call yields its own component.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The parent is captured once here; build() has already refused a missing one.
    this.appComponent = builder.appComponent;

    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
  }

  /**
   * The parent's DataManager, checked as a non-@Nullable component method result.
   */
  private DataManager getDataManager() {
    // checkNotNull throws a NullPointerException with this message if the parent returns null, so
    // the failure surfaces at injection, before any presenter is constructed.
    return Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The parent's SpHelper, checked as a non-@Nullable component method result.
   */
  private SpHelper getSp() {
    // Only injectEndpointSettingsActivity uses this; every other screen is given the DataManager.
    return Preconditions.checkNotNull(appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each public overload only forwards, and the instance returned by injectX is ignored.
   */
  @Override
  public void inject(OrderListActivity orderListActivity) {
    injectOrderListActivity(orderListActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(EndpointSettingsActivity endpointSettingsActivity) {
    injectEndpointSettingsActivity(endpointSettingsActivity);
  }

  @Override
  public void inject(OrderDeliveryActivity orderDeliveryActivity) {
    injectOrderDeliveryActivity(orderDeliveryActivity);
  }

  @Override
  public void inject(OrderDetailDriverActivity orderDetailDriverActivity) {
    injectOrderDetailDriverActivity(orderDetailDriverActivity);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    injectOrderDetailActivity(orderDetailActivity);
  }

  /**
   * Screens with a presenter have it constructed here, and their injector class stores it on the
   * screen; this component keeps no reference to it.
   */
  private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
    OrderListActivityInjector.injectPresenter(instance, new OrderListPresenter(getDataManager()));
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    // Goes through AbsSearchActivityInjector rather than an injector named after SearchActivity.
    AbsSearchActivityInjector.injectPresenter(instance, new SearchPresenter(getDataManager()));
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // HomeActivity receives the DataManager itself rather than a presenter, so there is no
    // presenter for this component to create.
    BaseHomeActivityInjector.injectDataManager(instance, getDataManager());
    return instance;
  }

  private EndpointSettingsActivity injectEndpointSettingsActivity(EndpointSettingsActivity instance) {
    // The only presenter built on SpHelper instead of DataManager.
    EndpointSettingsActivityInjector.injectPresenter(instance, new EndpointSettingsPresenter(getSp()));
    return instance;
  }

  private OrderDeliveryActivity injectOrderDeliveryActivity(OrderDeliveryActivity instance) {
    OrderDeliveryActivityInjector.injectPresenter(instance, new OrderDeliveryPresenter(getDataManager()));
    return instance;
  }

  private OrderDetailDriverActivity injectOrderDetailDriverActivity(OrderDetailDriverActivity instance) {
    OrderDetailDriverActivityInjector.injectPresenter(instance, new OrderDetailDriverPresenter(getDataManager()));
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    OrderDetailActivityInjector.injectPresenter(instance, new OrderDetailPresenter(getDataManager()));
    return instance;
  }

  @Override
  public void inject(MessageListActivity messageListActivity) {
    injectMessageListActivity(messageListActivity);
  }

  @Override
  public void inject(MessageDetailActivity messageDetailActivity) {
    injectMessageDetailActivity(messageDetailActivity);
  }

  @Override
  public void inject(FranchiseActivity franchiseActivity) {
    injectFranchiseActivity(franchiseActivity);
  }

  @Override
  public void inject(FranchiseOrderListActivity franchiseOrderListActivity) {
    injectFranchiseOrderListActivity(franchiseOrderListActivity);
  }

  private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
    // Like HomeActivity, MessageListActivity and FranchiseActivity take the DataManager directly.
    MessageListActivityInjector.injectDataManager(instance, getDataManager());
    return instance;
  }

  private MessageDetailActivity injectMessageDetailActivity(MessageDetailActivity instance) {
    MessageDetailActivityInjector.injectPresenter(instance, new MessageDetailPresenter(getDataManager()));
    return instance;
  }

  private FranchiseActivity injectFranchiseActivity(FranchiseActivity instance) {
    FranchiseActivityInjector.injectDataManager(instance, getDataManager());
    return instance;
  }

  private FranchiseOrderListActivity injectFranchiseOrderListActivity(
      FranchiseOrderListActivity instance) {
    FranchiseOrderListActivityInjector.injectPresenter(instance, new FranchiseOrderListPresenter(getDataManager()));
    return instance;
  }

  /** A builder for {@link DaggerActivityComponent}. */
  public static final class Builder {
    /**
     * Public, but build() still rejects a null here; setting it through activityModule(...) adds
     * the immediate null check.
     */
    public ActivityModule activityModule;

    public AppComponent appComponent;

    public Builder() {}

    /** @return A new ActivityComponent based on the builder's state. */
    public ActivityComponent build() {
      // Neither input has a default.
      if (activityModule == null) {
        // With only appComponent set, build() fails here with the message
        // "com.rallemex.terminus.di.module.ActivityModule must be set", which is the canonical
        // name followed by the text.
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Checked second, so when both inputs are missing only the ActivityModule message is
      // reported.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component copies what it needs in initialize, so changing this builder afterwards
      // does not affect it.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Passing null throws a NullPointerException right away; a second call replaces the earlier
      // module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule; BaseActivity passes the AppComponent it gets from its LocationSettings
      // application.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
