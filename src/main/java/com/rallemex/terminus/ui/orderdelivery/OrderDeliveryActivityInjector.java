package com.rallemex.terminus.ui.orderdelivery;

/**
 * Sets the injected members of {@link OrderDeliveryActivity}; DaggerActivityComponent calls it.
 */
public final class OrderDeliveryActivityInjector {

  private OrderDeliveryActivityInjector() {
  }

  public static void injectPresenter(OrderDeliveryActivity instance, OrderDeliveryPresenter presenter) {
    instance.presenter = presenter;
  }
}
