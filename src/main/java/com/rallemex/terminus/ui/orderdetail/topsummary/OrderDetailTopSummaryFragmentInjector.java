package com.rallemex.terminus.ui.orderdetail.topsummary;

import unnamed.OrderDetailTopSummaryPresenter;

/**
 * Sets the injected members of {@link OrderDetailTopSummaryFragment}; DaggerFragmentComponent calls it.
 */
public final class OrderDetailTopSummaryFragmentInjector {

  private OrderDetailTopSummaryFragmentInjector() {
  }

  public static void injectPresenter(OrderDetailTopSummaryFragment instance, OrderDetailTopSummaryPresenter presenter) {
    instance.presenter = presenter;
  }
}
