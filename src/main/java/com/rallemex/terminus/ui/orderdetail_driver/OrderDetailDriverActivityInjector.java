package com.rallemex.terminus.ui.orderdetail_driver;

import unnamed.OrderDetailDriverPresenter;

/**
 * Sets the injected members of {@link OrderDetailDriverActivity}; DaggerActivityComponent calls it.
 */
public final class OrderDetailDriverActivityInjector {

  private OrderDetailDriverActivityInjector() {
  }

  public static void injectPresenter(OrderDetailDriverActivity instance, OrderDetailDriverPresenter presenter) {
    instance.presenter = presenter;
  }
}
