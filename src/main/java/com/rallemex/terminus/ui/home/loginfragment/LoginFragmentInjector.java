package com.rallemex.terminus.ui.home.loginfragment;

import unnamed.LoginPresenter;

/**
 * Sets the injected members of {@link LoginFragment}; DaggerFragmentComponent calls it.
 */
public final class LoginFragmentInjector {

  private LoginFragmentInjector() {
  }

  public static void injectPresenter(LoginFragment instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
