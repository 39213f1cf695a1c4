/*
 * Relays edits of the login screen's user name field to the fragment. Only the during-change
 * callback does anything.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.rallemex.terminus.ui.home.loginfragment.LoginFragment;
import com.rallemex.terminus.ui.home.loginfragment.LoginFragment_ViewBinding;

/**
 * The user name field's changes (LoginFragment_ViewBinding) go to onUserNameChanged.
 */
public class UserNameWatcher implements TextWatcher {
  public final LoginFragment_ViewBinding binding;

  public final LoginFragment target;

  public UserNameWatcher(LoginFragment_ViewBinding binding, LoginFragment target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * All four TextWatcher arguments reach the fragment unchanged: the text, the change start, the
   * replaced length and the inserted length.
   */
  @Override
  public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    target.onUserNameChanged(p0, p1, p2, p3);
  }

  @Override
  public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
  }

  @Override
  public void afterTextChanged(Editable p0) {
  }
}
