package com.rallemex.terminus.di.component;

import android.content.Context;

import com.rallemex.terminus.di.module.ActivityModule;
import com.rallemex.terminus.di.module.ActivityModule_ProvideContextFactory;
import com.rallemex.codebase.helper.SpHelper;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.ui.home.homefragment.AbsHomeFragment;
import com.rallemex.terminus.ui.home.homefragment.AbsHomeFragmentInjector;
import com.rallemex.terminus.ui.home.loginfragment.LoginFragment;
import com.rallemex.terminus.ui.home.loginfragment.LoginFragmentInjector;
import com.rallemex.terminus.ui.orderdetail.topsummary.OrderDetailTopSummaryFragment;
import com.rallemex.terminus.ui.orderdetail.topsummary.OrderDetailTopSummaryFragmentInjector;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import unnamed.HomePresenter;
import unnamed.LoginPresenter;

import unnamed.OrderDetailTopSummaryPresenter;

/**
 * Holds the activity context provider of its ActivityModule (the host activity); everything else
 * comes from the parent AppComponent, asked again on each injection.
 *
 * Adding a fragment: an inject overload that calls a private injectX, and injectX calling
 * XInjector.injectPresenter(instance, new XPresenter(getDataManager(), ...)), as
 * DaggerAppComponent does for its members.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  public AppComponent appComponent;

  public Provider<Context> provideContextProvider;

  public DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The parent is captured once here; build() has already refused a missing one.
    this.appComponent = builder.appComponent;

    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
  }

  /**
   * The parent's DataManager, checked as a non-@Nullable component method result.
   */
  private DataManager getDataManager() {
    return Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(OrderDetailTopSummaryFragment orderDetailTopSummaryFragment) {
    injectOrderDetailTopSummaryFragment(orderDetailTopSummaryFragment);
  }

  private OrderDetailTopSummaryFragment injectOrderDetailTopSummaryFragment(OrderDetailTopSummaryFragment instance) {
    OrderDetailTopSummaryFragmentInjector.injectPresenter(instance, new OrderDetailTopSummaryPresenter());
    return instance;
  }

  /**
   * The parent's SpHelper, checked as a non-@Nullable component method result.
   */
  private SpHelper getSp() {
    return Preconditions.checkNotNull(appComponent.getSp(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(AbsHomeFragment absHomeFragment) {
    injectAbsHomeFragment(absHomeFragment);
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragmentInjector.injectPresenter(instance, new LoginPresenter(getDataManager(), getSp()));
    return instance;
  }

  private AbsHomeFragment injectAbsHomeFragment(AbsHomeFragment instance) {
    AbsHomeFragmentInjector.injectPresenter(instance, new HomePresenter(getDataManager()));
    return instance;
  }

  /** A builder for {@link DaggerFragmentComponent}. */
  public static final class Builder {
    public ActivityModule activityModule;

    public AppComponent appComponent;

    public Builder() {}

    /** @return A new FragmentComponent based on the builder's state. */
    public FragmentComponent build() {
      // Neither input has a default.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
