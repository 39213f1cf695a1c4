package unnamed;

import androidx.fragment.app.Fragment;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.BaseActivity;
import com.rallemex.terminus.R;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.ui.home.homefragment.AbsHomeFragment;
import com.rallemex.terminus.ui.home.homefragment.HomeFragment;
import com.rallemex.terminus.ui.home.loginfragment.LoginFragment;

import javax.inject.Inject;

/**
 * The start screen: shows LoginFragment until a user is logged in (a saved user id,
 * DataManager.getUserId), HomeFragment after. Logging out stops location tracking and goes
 * back to login.
 */
public abstract class BaseHomeActivity extends BaseActivity
        implements LoginFragment.LoginCallback, AbsHomeFragment.Callbacks {

    @Inject
    public DataManager dataManager;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void afterOnCreate() {
        showScreenForUser();
    }

    @Override
    public void onLoginCompleted() {
        showScreenForUser();
    }

    private void showScreenForUser() {
        add(dataManager.getUserId().subscribe(userId -> {
            if (userId != 0) {
                show(HomeFragment.newInstance());
                onHomeReady();
            } else {
                show(LoginFragment.newInstance());
            }
        }, ErrorHandler::handle));
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_container, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    /** Reloads the counts of the home screen for its selected website and status. */
    @Override
    public void refreshOrders() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.home_container);
        if (fragment instanceof AbsHomeFragment) {
            ((AbsHomeFragment) fragment).notifySelectionChanged();
        }
    }

    @Override
    public void onLogout() {
        LocationSettings.setEnabled(false);
        show(LoginFragment.newInstance());
    }
}
