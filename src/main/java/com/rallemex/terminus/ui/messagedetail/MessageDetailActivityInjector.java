package com.rallemex.terminus.ui.messagedetail;

import unnamed.MessageDetailPresenter;

/**
 * Sets the injected members of {@link MessageDetailActivity}; DaggerActivityComponent calls it.
 */
public final class MessageDetailActivityInjector {

  private MessageDetailActivityInjector() {
  }

  public static void injectPresenter(MessageDetailActivity instance, MessageDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
