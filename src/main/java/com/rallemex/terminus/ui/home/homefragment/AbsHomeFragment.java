/*
 * Base home screen that greets the user, shows order counts, offers a status spinner and a drawer
 * menu, and leaves the choice of website to subclasses through getSelectedWebsite. Data comes from
 * the injected HomePresenter: loadData fires its loads and checks, and the presenter answers
 * through the HomeFragmentView methods here. Spinner changes go through notifySelectionChanged,
 * which reloads counts for the chosen status and website, while clicks on the count views or
 * florist button open the order list with those choices as extras. The host activity must
 * implement Callbacks; it is stored in onAttach and dropped in onDetach. Location permission is
 * checked when views are set up.
 */
package com.rallemex.terminus.ui.home.homefragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.codebase.views.BaseButton;
import com.rallemex.terminus.BaseFragment;
import com.rallemex.terminus.R;
import com.rallemex.terminus.models.BaseKeyValue;
import com.rallemex.terminus.ui.franchise.FranchiseActivity;
import com.rallemex.terminus.ui.messagelist.MessageListActivity;
import com.rallemex.terminus.ui.orderlist.OrderListActivity;
import com.rallemex.terminus.ui.search.SearchActivity;
import com.rallemex.terminus.views.LeftMenuItemView;
import com.rallemex.terminus.views.OrderCountView;

import java.util.Date;
import java.util.List;

import unnamed.AbsHomeFragmentPermissionsDispatcher;
import unnamed.BaseKeyValueAdapter;
import unnamed.DateFormatter;
import unnamed.DialogHelper;
import unnamed.EndpointSettingsActivity;
import unnamed.ErrorHandler;
import unnamed.HomeFragmentView;
import unnamed.HomePresenter;
import unnamed.ListenerValidator;
import unnamed.LocationSettings;
import unnamed.MenuClickObservable;
import unnamed.PermissionDialogHelper;
import unnamed.StoreStatusBus;
import unnamed.ViewUtils;
import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * RuntimePermissions pairs with AbsHomeFragmentPermissionsDispatcher, which checks the location
 * permissions and calls the annotated methods at the end of this class depending on the outcome.
 */
@RuntimePermissions
public abstract class AbsHomeFragment extends BaseFragment implements HomeFragmentView {

    @Inject
    public HomePresenter presenter;

    @BindView(R.id.left_menu_changeto_branch) public LeftMenuItemView mChangeToBranchLl;
    @BindView(R.id.left_menu_changeto_driver) public LeftMenuItemView mChangeToDriverLl;
    @BindView(R.id.left_menu_search) public LeftMenuItemView mSearchLl;
    @BindView(R.id.home_tv_name) public TextView mWelcomeName;
    @BindView(R.id.home_tv_welcome_text) public TextView mWelcomeText;
    @BindView(R.id.home_drawer) public DrawerLayout mDrawerLayout;
    @BindView(R.id.home_sp_order_status_list) public AppCompatSpinner mStatusListSpinner;
    @BindView(R.id.order_count_view) public OrderCountView mOrderCountView;
    @BindView(R.id.order_count_view_delivered) public OrderCountView mOrderCountViewDelivered;
    @BindView(R.id.home_franchise_btn) public BaseButton franchiseBtn;
    @BindView(R.id.home_florist_btn) public BaseButton mHomeFloristBtn;

    /**
     * Spinner position last acted on; it starts at 0, so the spinner's first report of position 0
     * triggers no reload.
     */
    public int statusSelection;
    /**
     * Host activity, non-null only between onAttach and onDetach.
     */
    public Callbacks callbacks;
    /**
     * Last website spinner position handled by a subclass, compared the same way as
     * statusSelection.
     */
    public int websiteSelection;

    @Override
    public void setupViews() {

        setToolbar(R.string.home, R.drawable.vc_menu);

        // The welcome line embeds today's date, formatted by DateFormatter, into the welcome
        // string resource.
        ViewUtils.setText(mWelcomeText, getString(R.string.welcome, DateFormatter.format(new Date())));

        // Each store status posted on the bus is forwarded to the presenter with its store and
        // status ids.
        StoreStatusBus.register((storeId, statusId) -> presenter.onStoreStatusReceived(storeId, statusId));

        // Checks the location permissions and requests them if needed; the outcome reaches
        // onLocationPermissionGranted or one of the dialog handlers.
        AbsHomeFragmentPermissionsDispatcher.onLocationPermissionGrantedWithPermissionCheck(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @OnItemSelected(R.id.home_sp_order_status_list)
    public void onStatusSelected(int position) {

        // Ignores a repeat of the current position and INVALID_POSITION, so only a real change
        // reloads counts; e.g. moving from 0 to 3 stores 3 and reloads once.
        if (statusSelection == position || position == AdapterView.INVALID_POSITION) {
            return;
        }

        statusSelection = position;

        notifySelectionChanged();
    }

    @Override
    public void setStatusList(List<BaseKeyValue> list) {

        // The spinner shows each pair through BaseKeyValueAdapter; the selection handlers cast the
        // selected item back to BaseKeyValue.
        mStatusListSpinner.setAdapter(new BaseKeyValueAdapter(requireContext(), list));
    }

    @Override
    public void setWelcomeName(String name) {
        ViewUtils.setText(mWelcomeName, name);
    }

    @Override
    public void setFloristButtonVisible(boolean visible) {

        ViewUtils.setVisible(mHomeFloristBtn, visible);
    }

    @Override
    public void setFranchiseButtonVisible(boolean visible) {
        ViewUtils.setVisible(franchiseBtn, visible);
    }

    @Override
    public void setDriverMode(boolean isDriver) {

        // Only the driver case acts: it retitles both count views and asks for driver counts,
        // while false leaves titles and counts as they are.
        if (isDriver) {
            mOrderCountViewDelivered.setTitle(R.string.driver_delivered_order);
            mOrderCountView.setTitle(R.string.driver_to_be_delivered_order);
            presenter.loadDriverOrderCounts();
        }
    }

    @Override
    public void setFloristMode(boolean isFlorist) {
        // Florist mode shows search and hides the delivered count; only then is the presenter
        // asked whether change-to-driver applies, otherwise that item is hidden directly.
        ViewUtils.setVisible(mSearchLl, isFlorist);
        ViewUtils.setVisible(mOrderCountViewDelivered, !isFlorist);
        if (isFlorist)
            presenter.checkChangeToDriver();
        else
            setChangeToDriverVisible(false);
    }

    @Override
    public void setChangeToBranchVisible(Boolean visible) {
        ViewUtils.setVisible(mChangeToBranchLl, visible);
    }

    @Override
    public void setChangeToDriverVisible(boolean visible) {
        ViewUtils.setVisible(mChangeToDriverLl, visible);
    }

    @Override
    public void onOrdersUpdated() {
        // callbacks is valid only between onAttach and onDetach; outside that window this throws
        // NullPointerException.
        callbacks.refreshOrders();
    }

    @Override
    public void setOrderCount(int orderCount) {
        // OrderCountView takes text, so the count is turned into a string.
        mOrderCountView.setCount(String.valueOf(orderCount));
    }

    @Override
    public void setMessagesMenuVisible(boolean visible, Menu menu) {

        // findItem returns null if the menu lacks action_messages, and this call then throws.
        menu.findItem(R.id.action_messages).setVisible(visible);
    }

    @Override
    public void setDeliveredOrderCount(int orderCount) {
        mOrderCountViewDelivered.setCount(String.valueOf(orderCount));
    }

    @Override
    public BasePresenter<HomeFragmentView> getPresenter() {
        return presenter;
    }

    @Override
    public void injectDependencies() {
        getFragmentComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @OnClick(R.id.order_count_view)
    public void onClickShowOrder() {
        // Opens the order list only when the presenter allows loading orders; the same gate guards
        // the delivered and florist entries and notifySelectionChanged.
        if (!presenter.canLoadOrders()) {
            return;
        }
        startActivity(createOrderListIntent());
    }

    @OnClick(R.id.order_count_view_delivered)
    public void onClickDeliveredOrder() {
        if (!presenter.canLoadOrders()) {
            return;
        }
        Intent orderListIntent = createOrderListIntent();
        // Same intent as the plain order list plus an IS_DELIVERED_ORDER flag for the receiving
        // screen.
        orderListIntent.putExtra("IS_DELIVERED_ORDER", true);
        startActivity(orderListIntent);
    }

    @OnClick(R.id.home_florist_btn)
    public void onClickFlorist() {
        if (!presenter.canLoadOrders()) {
            return;
        }
        Intent orderListIntent = createOrderListIntent();
        // Same intent as the plain order list plus an IS_FLORIST_ORDER flag.
        orderListIntent.putExtra("IS_FLORIST_ORDER", true);
        startActivity(orderListIntent);
    }

    private void openSearch() {
        Intent intent = new Intent(requireContext(), SearchActivity.class);
        startActivity(intent);
    }

    private void openMessages() {
        Intent intent = new Intent(requireContext(), MessageListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.home_franchise_btn)
    public void onClickFranchise() {
        // Unlike the order entries, this needs no presenter check and no selected website.
        startActivity(new Intent(getActivity(), FranchiseActivity.class));
    }

    @Override
    public void onPause() {
        // The presenter is paused before the base pause and resumed after the base resume, so its
        // active period sits inside the fragment's resumed state.
        presenter.onViewPaused();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onViewResumed();
    }

    @Override
    public void loadData() {
        // Asks the presenter for every piece of home data; answers come back through the
        // HomeFragmentView methods implemented here.
        presenter.loadWelcomeName();
        presenter.loadWebsiteList();
        presenter.loadStatusList();
        presenter.checkFloristMode();
        presenter.checkFloristButton();
        presenter.checkFranchiseButton();
        presenter.checkChangeToBranch();
        presenter.checkDriverMode();
        presenter.loadUserSettings();
    }

    public void notifySelectionChanged() {
        if (!presenter.canLoadOrders()) {
            return;
        }

        // Status key 0 is sent when the status list is disabled; otherwise the selected spinner
        // item's key replaces it.
        String status = String.valueOf(0);
        // A website must be selected, because website is dereferenced below without a check.
        BaseKeyValue website = getSelectedWebsite();

        if (presenter.isStatusListEnabled()) {
            // The selected item is cast back to the BaseKeyValue supplied through setStatusList.
            BaseKeyValue kv = ((BaseKeyValue) mStatusListSpinner.getSelectedItem());
            status = kv.getKey();

            // The count title then names both choices: the website value and the status value
            // filled into status_website_placeholder.
            mOrderCountView.setTitle(getString(R.string.status_website_placeholder, website.getValue(), kv.getValue()));
        }

        // The website key is sent in every case, whether or not a status was chosen.
        presenter.loadOrderCounts(status, website.getKey());
    }

    @OnClick({R.id.left_menu_change_endpoint, R.id.left_menu_changeto_branch, R.id.left_menu_changeto_driver, R.id.left_menu_logout, R.id.left_menu_search })
    public void onLeftMenuClick(View v) {
        // Dispatches on the clicked view's id for the five left-menu items listed in the
        // annotation.
        switch (v.getId()) {
            case R.id.left_menu_change_endpoint:
                startActivity(new Intent(requireContext(), EndpointSettingsActivity.class));
                break;
            case R.id.left_menu_changeto_branch:
                presenter.changeToBranch();
                break;
            case R.id.left_menu_changeto_driver:
                presenter.changeToDriver();
                break;
            case R.id.left_menu_logout:
                // The presenter logs out first, then the host is told through onLogout.
                presenter.logout();
                callbacks.onLogout();
                break;
            case R.id.left_menu_search:
                openSearch();
                break;
            default:
                break;
        }
    }

    @Override
    public void showDriverList(List<String> list, List<Integer> ids) {

        // The tapped row's index is passed to selectDriver; the id list is handed to the dialog
        // helper alongside the names.
        DialogHelper.showListDialog(requireContext(), R.string.driver_list, R.string.warning_okay, list, (dialog, v, which, text) -> presenter.selectDriver(which), ids);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home icon opens the drawer from the start edge and the search action opens
        // search; other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            ViewUtils.openDrawer(mDrawerLayout, Gravity.START);
            return true;
        } else if (item.getItemId() == R.id.action_search) {
            openSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException when the host does not implement Callbacks, so
        // attaching to any other activity fails at once.
        Callbacks listener = (Callbacks) context;

        ListenerValidator.validate(listener);

        callbacks = listener;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);

        presenter.setupMenu(menu);

        // Menu clicks arrive as observables: refresh goes to the presenter and messages open the
        // message list, with errors passed to ErrorHandler and each subscription kept through
        // addDisposable.
        addDisposable(MenuClickObservable.refreshClicks(this, menu)
                .subscribe(o -> presenter.onRefreshClicked(), ErrorHandler::handle));

        addDisposable(MenuClickObservable.messagesClicks(this, menu)
                .subscribe(o -> openMessages(), ErrorHandler::handle));

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to the dispatcher so it can call the granted, denied or never-ask-again
        // method.
        AbsHomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationPermissionGranted() {
        // Records the grant in LocationSettings for other code to read.
        LocationSettings.setLocationPermissionGranted(true);
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationPermissionDenied() {
        // Denial and never-ask-again both show the same location permission dialog.
        PermissionDialogHelper.showPermissionDialog(requireContext(), R.string.permissions_location);
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationPermissionNeverAskAgain() {
        PermissionDialogHelper.showPermissionDialog(requireContext(), R.string.permissions_location);
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void onPermissionRequest(PermissionRequest request) {
        // Shows the reason first; the dialog receives the request so it can proceed with or cancel
        // it.
        PermissionDialogHelper.showRationaleDialog(requireContext(), R.string.permissions_location, request);
    }

    /**
     * Must return a non-null item whenever counts or the order list are requested, since both
     * dereference it.
     */
    public abstract BaseKeyValue getSelectedWebsite();

    private Intent createOrderListIntent() {

        Intent intent = new Intent(getActivity(), OrderListActivity.class);

        // The website key is parsed with Integer.valueOf, so a non-numeric key throws
        // NumberFormatException; e.g. key "12" gives STORE_ID 12.
        intent.putExtra("WEB_SITE_TEXT", getSelectedWebsite().getValue());
        intent.putExtra("STORE_ID", Integer.valueOf(getSelectedWebsite().getKey()));

        if (presenter.isStatusListEnabled()) {
            // Status extras are added only when the status list is enabled, matching
            // notifySelectionChanged.
            intent.putExtra("STATUS_ID", Integer.valueOf(((BaseKeyValue) mStatusListSpinner.getSelectedItem()).getKey()));
            intent.putExtra("STATUS_TEXT", ((BaseKeyValue) mStatusListSpinner.getSelectedItem()).getValue());
        }
        return intent;
    }

    /**
     * Host contract checked in onAttach. This class calls refreshOrders and onLogout; it never
     * calls onHomeReady itself.
     */
    public interface Callbacks {
        void onHomeReady();

        void refreshOrders();

        void onLogout();
    }
}
