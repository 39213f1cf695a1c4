/*
 * Binds the login fragment's username and password fields, remember-me checkbox and login button
 * into the target. It adds text watchers for both fields and a click listener for the button. Each
 * view that gets a listener is kept, along with its watcher, so that unbind can detach exactly
 * what was added before it calls the parent.
 */
package com.rallemex.terminus.ui.home.loginfragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.Utils;

import com.rallemex.codebase.views.BaseButton;
import com.rallemex.terminus.BaseFragment_ViewBinding;
import com.rallemex.terminus.R;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.LoginClickListener;
import unnamed.PasswordWatcher;
import unnamed.UserNameWatcher;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  public LoginFragment target;

  /**
   * Views that have listeners attached; each one stays set until unbind so that its listener can
   * be removed.
   */
  public View userNameView;
  public View passwordView;
  public View loginButtonView;

  /**
   * The watcher instances themselves, kept because removeTextChangedListener only removes the same
   * object that was added.
   */
  public TextWatcher userNameWatcher;
  public TextWatcher passwordWatcher;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_et_username, "field 'mUserNameEditText' and method 'onUserNameChanged'");
    target.mUserNameEditText = Utils.castView(view, R.id.login_et_username, "field 'mUserNameEditText'", TextInputEditText.class);
    userNameView = view;
    // This watcher routes each edit to onUserNameChanged.
    userNameWatcher = new UserNameWatcher(this,target);
    ((TextView) view).addTextChangedListener(userNameWatcher);
    view = Utils.findRequiredView(source, R.id.login_et_password, "field 'mPasswordEditText' and method 'onPasswordChanged'");
    target.mPasswordEditText = Utils.castView(view, R.id.login_et_password, "field 'mPasswordEditText'", TextInputEditText.class);
    passwordView = view;
    passwordWatcher = new PasswordWatcher(this,target);
    ((TextView) view).addTextChangedListener(passwordWatcher);

    // The checkbox has no listener, so only the field is set and no view reference is kept.
    target.mRememberMe = Utils.findRequiredViewAsType(source, R.id.login_chb_remember_me, "field 'mRememberMe'", AppCompatCheckBox.class);

    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'mLoginButton' and method 'onLoginClick'");
    target.mLoginButton = Utils.castView(view, R.id.login_btn_login, "field 'mLoginButton'", BaseButton.class);
    loginButtonView = view;
    // The click goes to onLoginClick.
    view.setOnClickListener(new LoginClickListener(this,target));
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameEditText = null;
    target.mPasswordEditText = null;
    target.mRememberMe = null;
    target.mLoginButton = null;

    ((TextView)userNameView).removeTextChangedListener(userNameWatcher);
    userNameWatcher = null;
    userNameView = null;
    ((TextView)passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    // The parent unbinds after this class has released its own views.
    super.unbind();
  }
}
