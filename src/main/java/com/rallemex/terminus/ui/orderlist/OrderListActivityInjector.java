package com.rallemex.terminus.ui.orderlist;

import unnamed.OrderListPresenter;

/**
 * Sets the injected members of {@link OrderListActivity}; DaggerActivityComponent calls it.
 */
public final class OrderListActivityInjector {

  private OrderListActivityInjector() {
  }

  public static void injectPresenter(OrderListActivity instance, OrderListPresenter presenter) {
    instance.presenter = presenter;
  }
}
