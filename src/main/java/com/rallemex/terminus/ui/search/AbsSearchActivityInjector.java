package com.rallemex.terminus.ui.search;

import unnamed.SearchPresenter;

/**
 * Sets the injected members of {@link AbsSearchActivity} (for SearchActivity);
 * DaggerActivityComponent calls it.
 */
public final class AbsSearchActivityInjector {

  private AbsSearchActivityInjector() {
  }

  public static void injectPresenter(AbsSearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
