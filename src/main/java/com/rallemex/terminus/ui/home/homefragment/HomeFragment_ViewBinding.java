/*
 * Binds the home fragment's website spinner and order-status layout into its target, after the
 * parent binding has bound its own views. Selecting a spinner item goes to a
 * WebsiteSelectionListener built with this binding and the target. unbind undoes the work in
 * reverse: it clears the fields, detaches the listener, then lets the parent release its bindings.
 */
package com.rallemex.terminus.ui.home.homefragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.Utils;

import com.rallemex.terminus.R;

import unnamed.WebsiteSelectionListener;

public class HomeFragment_ViewBinding extends AbsHomeFragment_ViewBinding {
  public HomeFragment target;

  public View websiteListView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description text is used in that error.
    view = Utils.findRequiredView(source, R.id.home_sp_website_list, "field 'mHomeSpWebsiteList' and method 'onWebSiteSelected'");
    target.mHomeSpWebsiteList = Utils.castView(view, R.id.home_sp_website_list, "field 'mHomeSpWebsiteList'", AppCompatSpinner.class);
    // Kept so that unbind can still reach the spinner and detach its listener after the target's
    // field has been set to null.
    websiteListView = view;
    ((AdapterView) view).setOnItemSelectedListener(new WebsiteSelectionListener(this,target));


    target.mStatusRootLl = Utils.findRequiredViewAsType(source, R.id.home_ll_order_status_list, "field 'mStatusRootLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The first call sets target to null, so any later call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeSpWebsiteList = null;
    target.mStatusRootLl = null;


    ((AdapterView)websiteListView).setOnItemSelectedListener(null);
    websiteListView = null;

    // The parent runs last, so its bindings are released only after this class's own.
    super.unbind();
  }
}
