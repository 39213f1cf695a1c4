/*
 * Passes a login-button click on to the fragment. DebouncingOnClickListener calls doClick only for
 * a click that does not closely follow another, and doClick ignores the clicked view and calls
 * onLoginClick on the target.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallemex.terminus.ui.home.loginfragment.LoginFragment;
import com.rallemex.terminus.ui.home.loginfragment.LoginFragment_ViewBinding;

/**
 * The login button's click (LoginFragment_ViewBinding) goes to onLoginClick.
 */
public class LoginClickListener extends DebouncingOnClickListener {
  public final LoginFragment_ViewBinding binding;

  public final LoginFragment target;

  public LoginClickListener(LoginFragment_ViewBinding binding, LoginFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // The clicked view is not passed on, so the fragment gets the same call whichever view the
    // listener is attached to.
    target.onLoginClick();
  }
}
