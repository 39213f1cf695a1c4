package com.rallemex.terminus.ui.orderdetail;

import unnamed.OrderDetailPresenter;

/**
 * Sets the injected members of {@link OrderDetailActivity}; DaggerActivityComponent calls it.
 */
public final class OrderDetailActivityInjector {

  private OrderDetailActivityInjector() {
  }

  public static void injectPresenter(OrderDetailActivity instance, OrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
