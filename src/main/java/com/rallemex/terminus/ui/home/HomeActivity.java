/*
 * Concrete home activity that adds only its own injection and does nothing when the home is ready.
 */
package com.rallemex.terminus.ui.home;

import unnamed.BaseHomeActivity;

public class HomeActivity extends BaseHomeActivity {

    @Override
    public void initializeInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onHomeReady() {
    }
}
