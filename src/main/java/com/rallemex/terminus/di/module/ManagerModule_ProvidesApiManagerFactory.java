/*
 * Builds an ApiBundle for Dagger from sixteen API service objects by handing them to
 * ManagerModule.provideApiBundle. A factory is made through create or the constructor, and both
 * only store the module and the sixteen providers, so nothing is resolved at that point. Each
 * get() goes through provideInstance, which pulls one value from every provider, and then through
 * proxyProvidesApiManager, which calls the module and refuses a null result. The factory keeps no
 * instance of its own, so each get() calls every provider and the module method again. Any reuse
 * of a single bundle must come from how the graph wraps this factory.
 */
package com.rallemex.terminus.di.module;

import unnamed.ApiBundle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerModule_ProvidesApiManagerFactory implements Factory<ApiBundle> {
  /**
   * The module whose provideApiBundle does the real construction. Every get() calls it, so all
   * bundles this factory makes come from this one module object.
   */
  public final ManagerModule module;

  /**
   * There is one provider per API type, declared in the same order as the parameters of the
   * constructor, create, provideInstance and proxyProvidesApiManager. Adding an API means adding
   * it at the same position in each of those lists.
   */
  public final Provider<ApiModule.OrderListApi> pOrderListApiProvider;

  public final Provider<ApiModule.AccountApi> pAccountApiProvider;

  public final Provider<ApiModule.FileUploadApi> pFileUploadApiProvider;

  public final Provider<ApiModule.OrderItemUpdateApi> pOrderItemUpdateApiProvider;

  public final Provider<ApiModule.AppChangeUserApi> pAppChangeUserApiProvider;

  public final Provider<ApiModule.AppDriverLocationsApi> pDriverLocationsApiProvider;

  public final Provider<ApiModule.VersionApi> pVersionApiProvider;

  public final Provider<ApiModule.AppGetCarTimesByOrderItemIdApi> pAppGetCarTimesByOrderItemIdApiProvider;

  public final Provider<ApiModule.ChatListApi> pChatListApiProvider;

  public final Provider<ApiModule.GetChatByIdApi> pChatDetailApiProvider;

  public final Provider<ApiModule.InsertMessageApi> pInsertMessageApiProvider;

  public final Provider<ApiModule.UnreadMessageCountApi> pUnreadMessageCountApiProvider;

  public final Provider<ApiModule.LanguageListApi> pLanguageListApiProvider;

  public final Provider<ApiModule.AppBranchInformationApi> pAppBranchInformationApiProvider;

  public final Provider<ApiModule.ImageUploadApi> pImageUploadApiProvider;

  public final Provider<ApiModule.CustomerCallApi> pCustomerCallApiProvider;

  /**
   * Only copies the references. No provider is called and none is checked for null here, so a null
   * provider fails later, inside provideInstance, on the first get().
   */
  public ManagerModule_ProvidesApiManagerFactory(ManagerModule module,
      Provider<ApiModule.OrderListApi> pOrderListApiProvider, Provider<ApiModule.AccountApi> pAccountApiProvider,
      Provider<ApiModule.FileUploadApi> pFileUploadApiProvider,
      Provider<ApiModule.OrderItemUpdateApi> pOrderItemUpdateApiProvider,
      Provider<ApiModule.AppChangeUserApi> pAppChangeUserApiProvider,
      Provider<ApiModule.AppDriverLocationsApi> pDriverLocationsApiProvider,
      Provider<ApiModule.VersionApi> pVersionApiProvider,
      Provider<ApiModule.AppGetCarTimesByOrderItemIdApi> pAppGetCarTimesByOrderItemIdApiProvider,
      Provider<ApiModule.ChatListApi> pChatListApiProvider,
      Provider<ApiModule.GetChatByIdApi> pChatDetailApiProvider,
      Provider<ApiModule.InsertMessageApi> pInsertMessageApiProvider,
      Provider<ApiModule.UnreadMessageCountApi> pUnreadMessageCountApiProvider,
      Provider<ApiModule.LanguageListApi> pLanguageListApiProvider,
      Provider<ApiModule.AppBranchInformationApi> pAppBranchInformationApiProvider,
      Provider<ApiModule.ImageUploadApi> pImageUploadApiProvider,
      Provider<ApiModule.CustomerCallApi> pCustomerCallApiProvider) {
    // Each assignment pairs a field with the parameter of the same name. All sixteen providers
    // have distinct generic types, so a crossed assignment would not compile.
    this.module = module;
    this.pOrderListApiProvider = pOrderListApiProvider;
    this.pAccountApiProvider = pAccountApiProvider;
    this.pFileUploadApiProvider = pFileUploadApiProvider;
    this.pOrderItemUpdateApiProvider = pOrderItemUpdateApiProvider;
    this.pAppChangeUserApiProvider = pAppChangeUserApiProvider;
    this.pDriverLocationsApiProvider = pDriverLocationsApiProvider;
    this.pVersionApiProvider = pVersionApiProvider;
    this.pAppGetCarTimesByOrderItemIdApiProvider = pAppGetCarTimesByOrderItemIdApiProvider;
    this.pChatListApiProvider = pChatListApiProvider;
    this.pChatDetailApiProvider = pChatDetailApiProvider;
    this.pInsertMessageApiProvider = pInsertMessageApiProvider;
    this.pUnreadMessageCountApiProvider = pUnreadMessageCountApiProvider;
    this.pLanguageListApiProvider = pLanguageListApiProvider;
    this.pAppBranchInformationApiProvider = pAppBranchInformationApiProvider;
    this.pImageUploadApiProvider = pImageUploadApiProvider;
    this.pCustomerCallApiProvider = pCustomerCallApiProvider;
  }

  /**
   * Delegates to the static provideInstance with the stored fields, so calling get() does the same
   * work as calling provideInstance with the same arguments.
   */
  @Override
  public ApiBundle get() {
    ApiBundle instance = provideInstance(module, pOrderListApiProvider, pAccountApiProvider, pFileUploadApiProvider, pOrderItemUpdateApiProvider, pAppChangeUserApiProvider, pDriverLocationsApiProvider, pVersionApiProvider, pAppGetCarTimesByOrderItemIdApiProvider, pChatListApiProvider, pChatDetailApiProvider, pInsertMessageApiProvider, pUnreadMessageCountApiProvider, pLanguageListApiProvider, pAppBranchInformationApiProvider, pImageUploadApiProvider, pCustomerCallApiProvider);
    return instance;
  }

  /**
   * Static entry point that returns a new factory over the given module and providers. It adds
   * nothing to the constructor and, like it, resolves nothing yet.
   */
  public static ManagerModule_ProvidesApiManagerFactory create(ManagerModule module,
      Provider<ApiModule.OrderListApi> pOrderListApiProvider, Provider<ApiModule.AccountApi> pAccountApiProvider,
      Provider<ApiModule.FileUploadApi> pFileUploadApiProvider,
      Provider<ApiModule.OrderItemUpdateApi> pOrderItemUpdateApiProvider,
      Provider<ApiModule.AppChangeUserApi> pAppChangeUserApiProvider,
      Provider<ApiModule.AppDriverLocationsApi> pDriverLocationsApiProvider,
      Provider<ApiModule.VersionApi> pVersionApiProvider,
      Provider<ApiModule.AppGetCarTimesByOrderItemIdApi> pAppGetCarTimesByOrderItemIdApiProvider,
      Provider<ApiModule.ChatListApi> pChatListApiProvider,
      Provider<ApiModule.GetChatByIdApi> pChatDetailApiProvider,
      Provider<ApiModule.InsertMessageApi> pInsertMessageApiProvider,
      Provider<ApiModule.UnreadMessageCountApi> pUnreadMessageCountApiProvider,
      Provider<ApiModule.LanguageListApi> pLanguageListApiProvider,
      Provider<ApiModule.AppBranchInformationApi> pAppBranchInformationApiProvider,
      Provider<ApiModule.ImageUploadApi> pImageUploadApiProvider,
      Provider<ApiModule.CustomerCallApi> pCustomerCallApiProvider) {
    return new ManagerModule_ProvidesApiManagerFactory(module, pOrderListApiProvider, pAccountApiProvider, pFileUploadApiProvider, pOrderItemUpdateApiProvider, pAppChangeUserApiProvider, pDriverLocationsApiProvider, pVersionApiProvider, pAppGetCarTimesByOrderItemIdApiProvider, pChatListApiProvider, pChatDetailApiProvider, pInsertMessageApiProvider, pUnreadMessageCountApiProvider, pLanguageListApiProvider, pAppBranchInformationApiProvider, pImageUploadApiProvider, pCustomerCallApiProvider);
  }

  /**
   * Resolves the providers left to right in parameter order, from the order list API to the
   * customer call API, and passes the sixteen values on. If any provider throws, the ones after it
   * are never asked and the module is never called.
   */
  public static ApiBundle provideInstance(ManagerModule module,
      Provider<ApiModule.OrderListApi> pOrderListApiProvider, Provider<ApiModule.AccountApi> pAccountApiProvider,
      Provider<ApiModule.FileUploadApi> pFileUploadApiProvider,
      Provider<ApiModule.OrderItemUpdateApi> pOrderItemUpdateApiProvider,
      Provider<ApiModule.AppChangeUserApi> pAppChangeUserApiProvider,
      Provider<ApiModule.AppDriverLocationsApi> pDriverLocationsApiProvider,
      Provider<ApiModule.VersionApi> pVersionApiProvider,
      Provider<ApiModule.AppGetCarTimesByOrderItemIdApi> pAppGetCarTimesByOrderItemIdApiProvider,
      Provider<ApiModule.ChatListApi> pChatListApiProvider,
      Provider<ApiModule.GetChatByIdApi> pChatDetailApiProvider,
      Provider<ApiModule.InsertMessageApi> pInsertMessageApiProvider,
      Provider<ApiModule.UnreadMessageCountApi> pUnreadMessageCountApiProvider,
      Provider<ApiModule.LanguageListApi> pLanguageListApiProvider,
      Provider<ApiModule.AppBranchInformationApi> pAppBranchInformationApiProvider,
      Provider<ApiModule.ImageUploadApi> pImageUploadApiProvider,
      Provider<ApiModule.CustomerCallApi> pCustomerCallApiProvider) {
    return proxyProvidesApiManager(module, pOrderListApiProvider.get(), pAccountApiProvider.get(), pFileUploadApiProvider.get(), pOrderItemUpdateApiProvider.get(), pAppChangeUserApiProvider.get(), pDriverLocationsApiProvider.get(), pVersionApiProvider.get(), pAppGetCarTimesByOrderItemIdApiProvider.get(), pChatListApiProvider.get(), pChatDetailApiProvider.get(), pInsertMessageApiProvider.get(), pUnreadMessageCountApiProvider.get(), pLanguageListApiProvider.get(), pAppBranchInformationApiProvider.get(), pImageUploadApiProvider.get(), pCustomerCallApiProvider.get());
  }

  /**
   * Takes already-resolved API objects instead of providers, so it can build a bundle when the
   * values are already at hand. It is the only method in this factory that calls the module.
   */
  public static ApiBundle proxyProvidesApiManager(ManagerModule instance, ApiModule.OrderListApi orderListApi,
      ApiModule.AccountApi accountApi, ApiModule.FileUploadApi fileUploadApi, ApiModule.OrderItemUpdateApi orderItemUpdateApi,
      ApiModule.AppChangeUserApi appChangeUserApi, ApiModule.AppDriverLocationsApi driverLocationsApi,
      ApiModule.VersionApi versionApi, ApiModule.AppGetCarTimesByOrderItemIdApi getCarTimesByOrderItemIdApi,
      ApiModule.ChatListApi chatListApi, ApiModule.GetChatByIdApi getChatByIdApi, ApiModule.InsertMessageApi insertMessageApi,
      ApiModule.UnreadMessageCountApi unreadMessageCountApi, ApiModule.LanguageListApi languageListApi,
      ApiModule.AppBranchInformationApi appBranchInformationApi, ApiModule.ImageUploadApi imageUploadApi,
      ApiModule.CustomerCallApi customerCallApi) {
    // Arguments go to provideApiBundle in the same order as this method's parameters. Some names
    // differ from the matching fields, for example driverLocationsApi comes from
    // pDriverLocationsApiProvider and getChatByIdApi comes from pChatDetailApiProvider.
    ApiBundle apiBundle = instance.provideApiBundle(orderListApi, accountApi, fileUploadApi, orderItemUpdateApi, appChangeUserApi, driverLocationsApi, versionApi, getCarTimesByOrderItemIdApi, chatListApi, getChatByIdApi, insertMessageApi, unreadMessageCountApi, languageListApi, appBranchInformationApi, imageUploadApi, customerCallApi);
    // A null from provideApiBundle makes Dagger's Preconditions.checkNotNull throw a
    // NullPointerException with this message, so callers of get() never receive null.
    Preconditions.checkNotNull(apiBundle, "Cannot return null from a non-@Nullable @Provides method");
    return apiBundle;
  }
}
