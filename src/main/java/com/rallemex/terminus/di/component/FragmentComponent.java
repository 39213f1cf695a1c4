package com.rallemex.terminus.di.component;

import com.rallemex.codebase.di.PerFragment;
import com.rallemex.terminus.di.module.ActivityModule;
import com.rallemex.terminus.ui.home.homefragment.AbsHomeFragment;
import com.rallemex.terminus.ui.home.loginfragment.LoginFragment;
import com.rallemex.terminus.ui.orderdetail.topsummary.OrderDetailTopSummaryFragment;

import dagger.Component;

/**
 * Injects the fragments (BaseFragment.getFragmentComponent); ActivityModule holds the host
 * activity. A fragment adds one inject overload here and its body in DaggerFragmentComponent.
 */
@PerFragment
@Component(
    dependencies = AppComponent.class,
    modules = ActivityModule.class
)
public interface FragmentComponent {
    void inject(LoginFragment loginFragment);

    void inject(AbsHomeFragment absHomeFragment);
    void inject(OrderDetailTopSummaryFragment orderDetailTopSummaryFragment);
}
