package com.rallemex.terminus.ui.messagelist;

import com.rallemex.terminus.manager.DataManager;

/**
 * Sets the injected members of {@link MessageListActivity}; DaggerActivityComponent calls it.
 */
public final class MessageListActivityInjector {

  private MessageListActivityInjector() {
  }

  public static void injectDataManager(MessageListActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
