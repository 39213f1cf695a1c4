package com.rallemex.terminus;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * BaseFragment binds no views of its own. Fragments' bindings extend this one and call unbind()
 * last; a fragment without bindings of its own is bound through this class.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  public BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
