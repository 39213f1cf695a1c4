/*
 * Declares Dagger bindings that assemble the app's service layer. The many ApiModule interfaces
 * are collected into one ApiBundleImpl. That bundle, together with SpHelper, backs the
 * DataManager, a BranchDataManager. The module also binds an AppContextHolder over the application
 * Context and a UserAgentProviderImpl. Every method here is a @Singleton, so within one component
 * each binding is built once and shared, and the bundle is built before the DataManager that needs
 * it.
 */
package com.rallemex.terminus.di.module;

import android.content.Context;

import com.rallemex.codebase.di.ApplicationContext;
import com.rallemex.codebase.helper.SpHelper;
import com.rallemex.terminus.manager.DataManager;

import unnamed.ApiBundle;
import unnamed.ApiBundleImpl;
import unnamed.AppContextHolder;
import unnamed.BranchDataManager;
import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import unnamed.UserAgentProvider;
import unnamed.UserAgentProviderImpl;

@Module
public class ManagerModule {

    /**
     * Dagger resolves each of the sixteen API parameters from its own binding before this runs. As
     * a singleton, the bundle and the API instances it holds are created once per component.
     */
    @Provides @Singleton
    public ApiBundle provideApiBundle(ApiModule.OrderListApi orderListApi,
                                      ApiModule.AccountApi accountApi,
                                      ApiModule.FileUploadApi fileUploadApi,
                                      ApiModule.OrderItemUpdateApi orderItemUpdateApi,
                                      ApiModule.AppChangeUserApi appChangeUserApi,
                                      ApiModule.AppDriverLocationsApi appDriverLocationsApi,
                                      ApiModule.VersionApi versionApi,
                                      ApiModule.AppGetCarTimesByOrderItemIdApi appGetCarTimesByOrderItemIdApi,
                                      ApiModule.ChatListApi chatListApi,
                                      ApiModule.GetChatByIdApi getChatByIdApi,
                                      ApiModule.InsertMessageApi insertMessageApi,
                                      ApiModule.UnreadMessageCountApi unreadMessageCountApi,
                                      ApiModule.LanguageListApi languageListApi,
                                      ApiModule.AppBranchInformationApi appBranchInformationApi,
                                      ApiModule.ImageUploadApi imageUploadApi,
                                      ApiModule.CustomerCallApi customerCallApi){

        // imageUploadApi is passed before languageListApi, the reverse of the parameter list. The
        // argument order therefore follows ApiBundleImpl's constructor, not this method's
        // signature, and changing either one means checking the other.
        return new ApiBundleImpl(
                orderListApi, accountApi, fileUploadApi, orderItemUpdateApi,
                appChangeUserApi, appDriverLocationsApi, versionApi, appGetCarTimesByOrderItemIdApi,
                chatListApi, getChatByIdApi, insertMessageApi, unreadMessageCountApi, imageUploadApi, languageListApi,
                appBranchInformationApi, customerCallApi
        );
    }

    /**
     * Exposes BranchDataManager under the DataManager type, so injection sites see only
     * DataManager. The ApiBundle it receives is the singleton built above.
     */
    @Provides @Singleton
    public DataManager provideDataManager(ApiBundle apiBundle, SpHelper spHelper){
        return new BranchDataManager(apiBundle, spHelper);
    }

    @Provides @Singleton
    public AppContextHolder provideAppContextHolder(@ApplicationContext Context context){
        return new AppContextHolder(context);
    }

    /**
     * Binds the UserAgentProvider interface to UserAgentProviderImpl, created with no
     * dependencies.
     */
    @Provides @Singleton
    public UserAgentProvider provideUserAgent(){
        return new UserAgentProviderImpl();
    }
}
