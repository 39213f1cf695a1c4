package com.rallemex.terminus;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * BaseActivity binds no views of its own. Screens' bindings extend this one and call unbind()
 * last; a screen without bindings of its own is bound through this class.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
