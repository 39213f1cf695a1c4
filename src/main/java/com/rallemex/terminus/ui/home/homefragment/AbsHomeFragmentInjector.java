package com.rallemex.terminus.ui.home.homefragment;

import unnamed.HomePresenter;

/**
 * Sets the injected members of {@link AbsHomeFragment}; DaggerFragmentComponent calls it.
 */
public final class AbsHomeFragmentInjector {

  private AbsHomeFragmentInjector() {
  }

  public static void injectPresenter(AbsHomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
