package com.rallemex.terminus.ui.franchise.orderlist;

import unnamed.FranchiseOrderListPresenter;

/**
 * Sets the injected members of {@link FranchiseOrderListActivity}; DaggerActivityComponent calls it.
 */
public final class FranchiseOrderListActivityInjector {

  private FranchiseOrderListActivityInjector() {
  }

  public static void injectPresenter(FranchiseOrderListActivity instance, FranchiseOrderListPresenter presenter) {
    instance.presenter = presenter;
  }
}
