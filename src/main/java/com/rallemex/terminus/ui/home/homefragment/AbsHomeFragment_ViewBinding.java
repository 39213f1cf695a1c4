/*
 * Connects AbsHomeFragment's view fields and handlers to the home layout: each view is looked up
 * by id, cast where a field needs it, and given a listener that relays to the fragment. Five
 * left-menu items route into onLeftMenuClick, the status spinner into onStatusSelected, and each
 * count view and button into its own click method. Every view that got a listener is kept in a
 * field so unbind can remove those listeners after nulling the fragment's fields.
 */
package com.rallemex.terminus.ui.home.homefragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.rallemex.codebase.views.BaseButton;
import com.rallemex.terminus.BaseFragment_ViewBinding;
import com.rallemex.terminus.R;
import com.rallemex.terminus.views.LeftMenuItemView;
import com.rallemex.terminus.views.OrderCountView;

import unnamed.HomeChangeEndpointClickListener;
import unnamed.HomeChangeToBranchClickListener;
import unnamed.HomeChangeToDriverClickListener;
import unnamed.HomeDeliveredOrderClickListener;
import unnamed.HomeFloristClickListener;
import unnamed.HomeFranchiseClickListener;
import unnamed.HomeLogoutClickListener;
import unnamed.HomeSearchClickListener;
import unnamed.HomeShowOrderClickListener;
import unnamed.HomeStatusSelectedListener;

public class AbsHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AbsHomeFragment target;

  /**
   * Kept only for unbind; logout and change endpoint have no fragment field, so these are their
   * sole references here.
   */
  public View viewLogout;

  public View viewStatusList;

  public View viewChangeEndpoint;

  public View viewChangeToBranch;

  public View viewChangeToDriver;

  public View viewSearch;

  public View viewOrderCount;

  public View viewOrderCountDelivered;

  public View viewFranchiseBtn;

  public View viewFloristBtn;

  /**
   * Every id below must exist in the layout; a missing one throws from the lookup, and the quoted
   * text names the field or method in that error.
   */
  @UiThread
  public AbsHomeFragment_ViewBinding(final AbsHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.home_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    // Looked up as a plain View first so the same instance can be cast into the spinner field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.home_sp_order_status_list, "field 'mStatusListSpinner' and method 'onStatusSelected'");
    target.mStatusListSpinner = Utils.castView(view, R.id.home_sp_order_status_list, "field 'mStatusListSpinner'", AppCompatSpinner.class);
    // The spinner gets an item-selected listener rather than a click listener, and unbind removes
    // it with the matching setter.
    viewStatusList = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new HomeStatusSelectedListener(this, target));
    target.mWelcomeText = Utils.findRequiredViewAsType(source, R.id.home_tv_welcome_text, "field 'mWelcomeText'", TextView.class);
    target.mWelcomeName = Utils.findRequiredViewAsType(source, R.id.home_tv_name, "field 'mWelcomeName'", TextView.class);
    // The left-menu views share onLeftMenuClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.left_menu_search, "field 'mSearchLl' and method 'onLeftMenuClick'");
    target.mSearchLl = Utils.castView(view, R.id.left_menu_search, "field 'mSearchLl'", LeftMenuItemView.class);
    viewSearch = view;
    view.setOnClickListener(new HomeSearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.left_menu_changeto_driver, "field 'mChangeToDriverLl' and method 'onLeftMenuClick'");
    target.mChangeToDriverLl = Utils.castView(view, R.id.left_menu_changeto_driver, "field 'mChangeToDriverLl'", LeftMenuItemView.class);
    viewChangeToDriver = view;
    view.setOnClickListener(new HomeChangeToDriverClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.left_menu_changeto_branch, "field 'mChangeToBranchLl' and method 'onLeftMenuClick'");
    target.mChangeToBranchLl = Utils.castView(view, R.id.left_menu_changeto_branch, "field 'mChangeToBranchLl'", LeftMenuItemView.class);
    viewChangeToBranch = view;
    view.setOnClickListener(new HomeChangeToBranchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.order_count_view, "field 'mOrderCountView' and method 'onClickShowOrder'");
    target.mOrderCountView = Utils.castView(view, R.id.order_count_view, "field 'mOrderCountView'", OrderCountView.class);
    viewOrderCount = view;
    view.setOnClickListener(new HomeShowOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.order_count_view_delivered, "field 'mOrderCountViewDelivered' and method 'onClickDeliveredOrder'");
    target.mOrderCountViewDelivered = Utils.castView(view, R.id.order_count_view_delivered, "field 'mOrderCountViewDelivered'", OrderCountView.class);
    viewOrderCountDelivered = view;
    view.setOnClickListener(new HomeDeliveredOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.home_franchise_btn, "field 'franchiseBtn' and method 'onClickFranchise'");
    target.franchiseBtn = Utils.castView(view, R.id.home_franchise_btn, "field 'franchiseBtn'", BaseButton.class);
    viewFranchiseBtn = view;
    view.setOnClickListener(new HomeFranchiseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.home_florist_btn, "field 'mHomeFloristBtn' and method 'onClickFlorist'");
    target.mHomeFloristBtn = Utils.castView(view, R.id.home_florist_btn, "field 'mHomeFloristBtn'", BaseButton.class);
    viewFloristBtn = view;
    view.setOnClickListener(new HomeFloristClickListener(this, target));
    // Bound only for its click, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.left_menu_logout, "method 'onLeftMenuClick'");
    viewLogout = view;
    view.setOnClickListener(new HomeLogoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.left_menu_change_endpoint, "method 'onLeftMenuClick'");
    viewChangeEndpoint = view;
    view.setOnClickListener(new HomeChangeEndpointClickListener(this, target));
  }

  @Override
  public void unbind() {
    AbsHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw above.
    this.target = null;

    target.mDrawerLayout = null;
    target.mStatusListSpinner = null;
    target.mWelcomeText = null;
    target.mWelcomeName = null;
    target.mSearchLl = null;
    target.mChangeToDriverLl = null;
    target.mChangeToBranchLl = null;
    target.mOrderCountView = null;
    target.mOrderCountViewDelivered = null;
    target.franchiseBtn = null;
    target.mHomeFloristBtn = null;

    ((AdapterView<?>) viewStatusList).setOnItemSelectedListener(null);
    viewStatusList = null;
    // Listeners are detached so the views no longer reach this binding or the fragment after
    // unbind.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewChangeToDriver.setOnClickListener(null);
    viewChangeToDriver = null;
    viewChangeToBranch.setOnClickListener(null);
    viewChangeToBranch = null;
    viewOrderCount.setOnClickListener(null);
    viewOrderCount = null;
    viewOrderCountDelivered.setOnClickListener(null);
    viewOrderCountDelivered = null;
    viewFranchiseBtn.setOnClickListener(null);
    viewFranchiseBtn = null;
    viewFloristBtn.setOnClickListener(null);
    viewFloristBtn = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewChangeEndpoint.setOnClickListener(null);
    viewChangeEndpoint = null;

    // The base binding unbinds its own views last.
    super.unbind();
  }
}
