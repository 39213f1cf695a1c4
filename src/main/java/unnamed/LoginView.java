package unnamed;

/**
 * The login screen as LoginPresenter sees it (LoginFragment).
 */
public interface LoginView {

    /** Off while a login request runs, so it is not sent twice. */
    void setLoginButtonEnabled(Boolean enable);

    /** true: the user is logged in; false: the login failed and the screen stays. */
    void onLoginFinished(Boolean result);

    /** The user name saved with "remember me" at an earlier login. */
    void showRememberedUser(String rememberedUser);

    void onLoginError();
}
