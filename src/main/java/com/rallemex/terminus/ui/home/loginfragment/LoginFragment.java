/*
 * Login screen fragment that passes each username and password edit to LoginPresenter and lets the
 * presenter enable the login button. A click with both fields non-empty goes through
 * LoginFragmentPermissionsDispatcher, which asks for coarse and fine location. Once both are
 * granted, loginWithLocation turns on LocationSettings and starts the login with the remember-me
 * state. If they are refused, a dialog is shown instead. The presenter reports back through the
 * LoginView methods, and these tell the host context's LoginCallback that login has finished.
 */
package com.rallemex.terminus.ui.home.loginfragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.codebase.views.BaseButton;
import com.rallemex.terminus.BaseFragment;
import com.rallemex.terminus.R;
import com.google.android.material.textfield.TextInputEditText;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ListenerValidator;
import unnamed.LocationSettings;
import unnamed.LoginFragmentPermissionsDispatcher;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.PermissionDialogHelper;

@RuntimePermissions
public class LoginFragment extends BaseFragment implements LoginView {

    /**
     * The host, cast from the context in onAttach; it is non-null only between onAttach and
     * onDetach.
     */
    public LoginCallback listener;
    @BindView(R.id.login_chb_remember_me)
    public AppCompatCheckBox mRememberMe;

    @Inject
    public LoginPresenter presenter;
    @BindView(R.id.login_btn_login)
    public BaseButton mLoginButton;
    @BindView(R.id.login_et_username)
    public TextInputEditText mUserNameEditText;
    @BindView(R.id.login_et_password)
    public TextInputEditText mPasswordEditText;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void setupView() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant result to the dispatcher, which then calls loginWithLocation or one of
        // the denial handlers below.
        LoginFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_fragment;
    }

    @Override
    public void setLoginButtonEnabled(Boolean enable) {
        mLoginButton.setEnabled(enable);
    }

    @Override
    public void onLoginFinished(Boolean result) {
        // A false result does nothing here; failures are handled by onLoginError.
        if(result)
            listener.onLoginCompleted();
    }

    @Override
    public BasePresenter<LoginView> getPresenter() {
        return presenter;
    }

    @Override
    public void injectDependencies() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void showRememberedUser(String rememberedUser) {
        // Ticks the box so that the checkbox matches the user name filled in from memory.
        mRememberMe.setChecked(true);
        mUserNameEditText.setText(rememberedUser);
    }

    @Override
    public void onViewReady() {
        presenter.start();
    }

    /**
     * Called by the dispatcher only after both location permissions are granted.
     */
    @NeedsPermission({android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION})
    public void loginWithLocation() {
        LocationSettings.setEnabled(true);
        // Reads the checkbox at this moment, so the login uses the remember-me state it has when
        // permission is granted.
        presenter.login(mRememberMe.isChecked());
    }
    //call this function if permission denied;
    @OnPermissionDenied({android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationPermissionDenied() {
        PermissionDialogHelper.showPermissionDenied(requireContext(), R.string.permissions_location);
    }
    /**
     * A permanent refusal shows the same dialog as a single denial.
     */
    @OnNeverAskAgain({android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationPermissionNeverAskAgain() {
        PermissionDialogHelper.showPermissionDenied(requireContext(), R.string.permissions_location);
    }

    @OnClick(R.id.login_btn_login)
    public void onLoginClick() {
        // Both fields need at least one character; a null or empty field makes the click do
        // nothing. Whitespace alone counts as text.
        if(!((mUserNameEditText.getText() == null) || (mUserNameEditText.getText().toString().length() <= 0))) {
            if(!((mPasswordEditText.getText() == null) || (mPasswordEditText.getText().toString().length() <= 0)))
                LoginFragmentPermissionsDispatcher.loginWithLocationWithPermissionCheck(this);
        }
    }

    /**
     * Runs on every change and passes the whole current text to the presenter, not just the
     * changed part.
     */
    @OnTextChanged(value = R.id.login_et_password, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onPasswordChanged(CharSequence text,int start,int count,int before) {
        presenter.setPassword(text.toString());
    }

    /**
     * Uses the default callback and, like the password field, sends the full text on each change.
     */
    @OnTextChanged(value = R.id.login_et_username)
    public void onUserNameChanged(CharSequence text,int start,int count,int before) {
        presenter.setUserName( text.toString());
    }

    @Override
    public void onLoginError() {
        // Errors also call onLoginCompleted, so the host is told both on success and on error.
        listener.onLoginCompleted();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host does not implement LoginCallback.
        LoginCallback callback = (LoginCallback) context;
        ListenerValidator.checkNotNull(callback);
        listener = callback;
    }


    @OnShowRationale({android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationPermissionRationale(final PermissionRequest request) {
        // Passes the request on so that the dialog can go ahead with the permission request or
        // cancel it.
        PermissionDialogHelper.showRationale(requireContext(), R.string.permissions_location, request);
    }



    /**
     * Must be implemented by the context the fragment attaches to.
     */
    public interface LoginCallback {
        void onLoginCompleted();
    }
}
