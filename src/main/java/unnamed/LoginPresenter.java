package unnamed;

import com.rallemex.codebase.helper.SpHelper;
import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.manager.DataManager;

/**
 * Holds what the user typed and logs in through DataManager.verifyLogin, which checks the
 * password with the backend and saves the user (and, with "remember me", the user name).
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    private final DataManager dataManager;
    private final SpHelper spHelper;

    private String userName = "";
    private String password = "";

    public LoginPresenter(DataManager dataManager, SpHelper spHelper) {
        this.dataManager = dataManager;
        this.spHelper = spHelper;
    }

    /** Fills in the user name remembered at an earlier login, if any. */
    public void start() {
        addDisposable(spHelper.getRememberedUserName()
                .filter(name -> !name.isEmpty())
                .subscribe(name -> getView().showRememberedUser(name), ErrorHandler::log));
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * A wrong password or a failed request is shown as a toast with the backend's message and
     * the screen stays on login.
     */
    public void login(boolean rememberMe) {
        getView().setLoginButtonEnabled(false);
        addDisposable(dataManager.verifyLogin(userName, password, rememberMe)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(result -> {
                    getView().setLoginButtonEnabled(true);
                    getView().onLoginFinished(result);
                }, throwable -> {
                    getView().setLoginButtonEnabled(true);
                    ErrorHandler.handle(throwable);
                    getView().onLoginFinished(false);
                }));
    }
}
