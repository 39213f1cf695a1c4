/*
 * Shows one order's detail screen and forwards each user action to an injected presenter, which
 * answers through the OrderDetailView callbacks implemented here. afterOnCreate reads the order
 * product id and florist flag from the launch extras. setupView gives the presenter a context
 * holder, starts its loads, and then calls loadOrder with those two values. Presenter callbacks
 * toggle the headers, the driver-assignment view, the cargo block and the status button, and swap
 * a top-summary fragment in order_detail_root under the tag ONE_FRAGMENT or TWO_FRAGMENT. Camera
 * and phone-call actions go through a permissions dispatcher, which runs openCaptureScreen or
 * callPhoneAt once the permission is granted.
 */
package com.rallemex.terminus.ui.orderdetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.codebase.views.BaseButton;
import com.rallemex.terminus.BaseActivity;
import com.rallemex.terminus.R;
import com.rallemex.terminus.models.BaseKeyValue;
import com.rallemex.terminus.models.demand.DemandSubjectItem;
import com.rallemex.terminus.models.login.dto.DriverListItem;
import com.rallemex.terminus.models.orderlist.dto.FloristCargoDetailModel;
import com.rallemex.terminus.models.orderlist.dto.FloristSelectionModel;
import com.rallemex.terminus.models.orderlist.dto.OrderDetailItem;
import com.rallemex.terminus.models.orderstatusupdate.OrderItemUpdateRequest;
import com.rallemex.terminus.ui.camera.CaptureActivity;
import com.rallemex.terminus.ui.orderdetail.topsummary.OrderDetailTopSummaryFragment;
import com.rallemex.terminus.views.OrderAssignCarView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppContextHolder;
import unnamed.BaseKeyValueAdapter;
import unnamed.CollectionUtils;
import unnamed.DialogHelper;
import unnamed.ErrorHandler;
import unnamed.ItemListAdapter;
import unnamed.MenuClickObservable;
import unnamed.ObjectUtils;
import androidx.annotation.NonNull;
import unnamed.OrderDetailActivityPermissionsDispatcher;
import unnamed.OrderDetailPresenter;
import unnamed.OrderDetailView;
import unnamed.PermissionDialogHelper;
import androidx.core.content.ContextCompat;
import unnamed.StringUtils;
import io.reactivex.Observable;
import unnamed.ViewUtils;
import javax.inject.Inject;
import androidx.fragment.app.FragmentTransaction;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class OrderDetailActivity extends BaseActivity implements OrderDetailView, OrderDetailTopSummaryFragment.OnRetakeListener {

    /**
     * Links the CaptureActivity launch in openCaptureScreen to the result check in
     * onActivityResult.
     */
    public static final int captureRequestCode = 1001;
    /**
     * Two hours in milliseconds: 2 × 3,600,000 = 7,200,000.
     */
    public static final long sessionTimeoutMillis = TimeUnit.HOURS.toMillis(2);
    public static final String photosKey = "photos";

    /**
     * Both values come from the launch extras in afterOnCreate and stay false and 0 when there are
     * no extras. They go to the presenter in setupView and to every top-summary fragment.
     */
    public boolean  isFloristOrder;
    public int orderProductId;
    /**
     * Backs the order detail list; showItems replaces its contents.
     */
    public ItemListAdapter adapter;
    /**
     * Cached in afterOnCreate and used for every fragment transaction and for the tag lookup in
     * hasNoFragmentWithTag.
     */
    public FragmentManager fragmentManager;

    @Inject public OrderDetailPresenter presenter;
    @BindView(R.id.order_detail_in_transport_header) public LinearLayout mOrderDetailInTransportHeaderLl;
    @BindView(R.id.order_detail_tv_change_status) public BaseButton mChangeStatusButton;
    @BindView(R.id.order_detail_order_status) public TextView mOrderDetailOrderStatusText;
    @BindView(R.id.order_detail_order_in_process) public TextView mOrderDetailOrderInProcess;
    @BindView(R.id.order_detail_order_delivered_header_tv) public TextView mOrderDetailDeliveredHeaderTv;
    @BindView(R.id.order_detail_order_car_assign) public OrderAssignCarView mOrderAssignCarView;
    @BindView(R.id.order_detail_quick_order_header) public LinearLayout mQuickOrderHeader;
    @BindView(R.id.order_detail_rv) public RecyclerView mOrderDetailRv;
    @BindView(R.id.order_cargo_sp) public AppCompatSpinner mCargoSpinner;
    @BindView(R.id.order_cargo_number_et) public TextInputEditText mCargoNumber;
    @BindView(R.id.order_cargo_ll) public LinearLayout mCargoView;
    @BindView(R.id.order_cargo_number_til) public TextInputLayout mCargoTextInputLayout;
    /**
     * Background colors for the delivered header, chosen by status in setDeliveredHeader.
     */
    @BindColor(R.color.energized) public int mEnergizedColor;
    @BindColor(R.color.assertive) public int mAssertiveColor;
    @BindColor(R.color.balanced) public int mBalanceColor;

    /**
     * Search-failure dialog. It is built on the first showSearchDialog call and shown again on
     * later calls instead of being rebuilt.
     */
    public MaterialDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.order_detail_activity;
    }

    @Override
    public void afterOnCreate() {
        fragmentManager = getSupportFragmentManager();
        Bundle extras = getExtras();
        // Without extras, the id and flag keep their defaults, and the list is still set up.
        if (ObjectUtils.isNotNull(extras)) {
            orderProductId = extras.getInt("ORDER_PRODUCT_ID");
            isFloristOrder = extras.getBoolean("IS_FLORIST_ORDER");
        }
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mOrderDetailRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemListAdapter();
        // With nested scrolling off, the list takes no part in a scrolling parent's nested-scroll
        // handling.
        mOrderDetailRv.setNestedScrollingEnabled(false);
        mOrderDetailRv.setAdapter(adapter);
    }

    @Override
    public void initializeInject() {
        // Fills the @Inject presenter field. getPresenter and every click handler depend on this
        // having run.
        getActivityComponent().inject(this);
    }

    @Override
    public BasePresenter<OrderDetailView> getPresenter() {
        return presenter;
    }

    @OnClick(R.id.order_detail_tv_change_status)
    public void onButtonClick() {
        // For florist orders, status 4 hides the button and does nothing else. Otherwise a visible
        // car-assign view turns the click into a driver assignment, and a hidden one turns it into
        // a status change.
        if (isFloristOrder) {
            if (presenter.getOrderStatus() == 4) {
                mChangeStatusButton.setVisibility(View.GONE);
            } else {
                mChangeStatusButton.setVisibility(View.VISIBLE);
                if (mOrderAssignCarView.getVisibility() == View.VISIBLE) {
                    mOrderAssignCarView.getData();
                    String warningMessage = mOrderAssignCarView.getWarningMessage();
                    // An empty warning means the view's driver selection is accepted, so it is
                    // sent. Any warning text is instead shown in a dismissable dialog, and nothing
                    // is sent.
                    if (StringUtils.isEmpty(warningMessage)) {
                        presenter.assignDrivers(mOrderAssignCarView.getData());
                    } else {
                        new MaterialDialog.Builder(this)
                                .title(R.string.warning_info)
                                .content(warningMessage)
                                .cancelable(true)
                                .positiveText(R.string.warning_okay)
                                .show();
                    }
                } else {
                    presenter.changeStatus();
                }
            }
        } else {
            // Other orders act here only when the item status is 2 or 11. Any other value goes
            // straight to the updateOrderItem call at the end.
            if (presenter.getOrderItemStatus() == 2 || presenter.getOrderItemStatus() == 11){
                int statusCode = presenter.getStatusCode();
                // A quick order that is not ready opens the camera capture flow instead and skips
                // every later step, including updateOrderItem.
                if (presenter.isQuickOrder() && !presenter.isOrderReady()) {
                    onRetake();
                    return;
                }

                // Status code 3 follows the same assign-or-change logic as the florist branch and
                // then returns, so no updateOrderItem is sent for it.
                if (statusCode == 3) {
                    if (mOrderAssignCarView.getVisibility() == View.VISIBLE) {
                        mOrderAssignCarView.getData();
                        String warningMessage = mOrderAssignCarView.getWarningMessage();
                        if (StringUtils.isEmpty(warningMessage)) {
                            presenter.assignDrivers(mOrderAssignCarView.getData());
                        } else {
                            new MaterialDialog.Builder(this)
                                    .title(R.string.warning_info)
                                    .content(warningMessage)
                                    .cancelable(true)
                                    .positiveText(R.string.warning_okay)
                                    .show();
                        }
                    } else {
                        presenter.changeStatus();
                    }
                    return;
                } else if (statusCode == 5) {
                    presenter.completeOrder();
                }
            }
            // Reached for non-florist orders unless the quick-order or status-3 path returned. It
            // sends a request built with the no-argument constructor.
            presenter.updateOrderItem(new OrderItemUpdateRequest());
        }
    }

    public void onClickCall() {
        presenter.callCustomer();
    }

    public void onClickFloristDemand() {
        presenter.onFloristDemand();
    }

    public void onClickFloristRefund() {
        presenter.onFloristRefund();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);

        // A click on any menu item, whatever its id, triggers a refresh. The subscription is
        // handed to add, and errors go to ErrorHandler.
        add(MenuClickObservable.create(this, menu)
            .subscribe(id -> presenter.onRefresh(), ErrorHandler::handle));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which then runs the pending @NeedsPermission method
        // or one of the denial handlers below.
        OrderDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission("android.permission.CAMERA")
    public void openCaptureScreen() {
        // Started for a result, so the captured image path returns through onActivityResult with
        // captureRequestCode.
        startActivityForResult(new Intent(this, CaptureActivity.class), captureRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uploads only when the capture request succeeded and returned an IMAGE_PATH extra. A
        // cancelled capture or a missing path uploads nothing.
        if (requestCode == captureRequestCode && resultCode == RESULT_OK && data.getStringExtra("IMAGE_PATH") != null) {
            presenter.uploadImage(data.getStringExtra("IMAGE_PATH"));
        }
    }

    @Override
    public void onRetake() {
        // Used by the top-summary fragment's retake callback and by the quick-order path in
        // onButtonClick. In both cases the camera opens only through the permission check.
        OrderDetailActivityPermissionsDispatcher.openCaptureScreenWithPermissionCheck(this);
    }

    @Override
    public void showOnTransport() {
        ViewUtils.setVisible(mOrderDetailInTransportHeaderLl, true);
        // Fills order_status_on_transport with orderProductId and the on_transport text as its two
        // format arguments.
        ViewUtils.setText(mOrderDetailOrderStatusText, getString(R.string.order_status_on_transport,  orderProductId, getString(R.string.on_transport)));
    }

    @Override
    public void hideTransportHeader() {
        ViewUtils.setVisible(mOrderDetailInTransportHeaderLl, false);
    }

    @Override
    public void showPhoneNumbers(List<String> phoneNumbers) {
        // which is the index of the chosen number. It passes through the CALL_PHONE check to
        // callPhoneAt, which hands it to presenter.callPhone. Returning true accepts the
        // selection.
        DialogHelper.showSingleChoiceDialog(this, R.string.telephones, R.string.call, phoneNumbers, (dialog1, itemView, which, text) -> {
            OrderDetailActivityPermissionsDispatcher.callPhoneAtWithPermissionCheck(this, which);
            return true;
        });
    }

    @Override
    public void showDrivers(List<DriverListItem> drivers) {
        ViewUtils.setVisible(mOrderAssignCarView, true);
        mOrderAssignCarView.setData(drivers);
    }

    @Override
    public void hideCarAssign() {
        ViewUtils.setVisible(mOrderAssignCarView, false);
    }

    @Override
    public void showCargoOptions(List<BaseKeyValue> keyValues) {
        mCargoView.setVisibility(View.VISIBLE);
        // The spinner adapter is set only once. Later calls just show the block and keep the first
        // list.
        if (mCargoSpinner.getAdapter() == null) {
            mCargoSpinner.setAdapter(new BaseKeyValueAdapter(this, keyValues));
        }
    }

    @Override
    public void hideCargoView() {
        mCargoView.setVisibility(View.GONE);
    }

    @Override
    public void showQuickOrderHeader() {
        ViewUtils.setVisible(mQuickOrderHeader, true);
    }

    @Override
    public void hideQuickOrderHeader() {
        ViewUtils.setVisible(mQuickOrderHeader, false);
    }

    @Override
    public void setupView() {
        // The context holder is set before any load call. loadOrder runs last, with the id and
        // florist flag read in afterOnCreate.
        presenter.setContextHolder(new AppContextHolder(this));
        presenter.loadOrderDetail();
        presenter.loadCargo();
        presenter.loadProducts();
        presenter.loadDrivers();
        presenter.loadQuickOrder();
        presenter.loadStatus();
        presenter.loadOrder(orderProductId, isFloristOrder);
    }

    @Override
    public void hideDeliveredHeader() {
        ViewUtils.setVisible(mOrderDetailDeliveredHeaderTv, false);
    }

    @Override
    public void showOrderDetail(FloristCargoDetailModel orderDetailUi, int orderStatus, boolean delivered, Boolean assignPackage, boolean showCargo, String title, String inProcess) {

        setPageName(orderDetailUi.getTitle());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Always replaces the top summary with a ONE_FRAGMENT instance and does not check the tag
        // first, unlike updateFragments. Third argument: cargo shown and not delivered. Fourth:
        // not delivered and the detail status is 2 or 3. Example: undelivered, status 3, showCargo
        // true gives true and true.
        fragmentTransaction.replace(R.id.order_detail_root, OrderDetailTopSummaryFragment.newInstance(orderProductId, false, showCargo && !delivered, !delivered && (orderDetailUi.getStatus() == 2 || orderDetailUi.getStatus() == 3), isFloristOrder), "ONE_FRAGMENT");
        fragmentTransaction.commit();

        // When packages can be assigned, the button shows inProcess only for an undelivered order
        // in status 1 or 2 with non-empty text. Status 3, for example, hides it. The in-process
        // label follows delivered.
        if (assignPackage) {
            int status = orderDetailUi.getStatus();
            if (!delivered && !TextUtils.isEmpty(inProcess) && (status == 1 || status == 2)) {
                ViewUtils.setText(mChangeStatusButton, inProcess);
                ViewUtils.setVisible(mChangeStatusButton, true);
            } else {
                ViewUtils.setVisible(mChangeStatusButton, false);
            }
            ViewUtils.setVisible(mOrderDetailOrderInProcess, delivered);
        } else {
            ViewUtils.setVisible(mOrderDetailOrderInProcess, false);
            ViewUtils.setVisible(mChangeStatusButton, false);
        }
    }

    @Override
    public void setDeliveredHeader(String inProcessText, int status) {
        ViewUtils.setVisible(mOrderDetailDeliveredHeaderTv, true);
        // Statuses 1, 2 and 3 map to energized, balanced and assertive. Any other value keeps the
        // current background but still sets the text.
        if (status == 1) {
            mOrderDetailDeliveredHeaderTv.setBackgroundColor(mEnergizedColor);
        } else if (status == 2) {
            mOrderDetailDeliveredHeaderTv.setBackgroundColor(mBalanceColor);
        } else if (status == 3) {
            mOrderDetailDeliveredHeaderTv.setBackgroundColor(mAssertiveColor);
        }
        ViewUtils.setText(mOrderDetailDeliveredHeaderTv, inProcessText);
    }

    @Override
    public void showDemandReasonDialog(List<DemandSubjectItem> demandSubjectItems) {
        // Names keep the list order, so the chosen index maps straight back to demandSubjectItems.
        List<String> subjectStringItems = new ArrayList<>();
        for (DemandSubjectItem demandSubjectItem : demandSubjectItems) {
            subjectStringItems.add(demandSubjectItem.getName());
        }

        new MaterialDialog.Builder(this)
                .title("Talep sebebi se\u00e7iniz")
                .items(subjectStringItems)
                .positiveText(R.string.warning_okay)
                .itemsCallbackSingleChoice(0, (dialog, itemView, selectedIndex, text) -> {
                    new MaterialDialog.Builder(this)
                            .title("A\u00e7\u0131klama")
                            .cancelable(false)
                            .positiveText(R.string.warning_okay)
                            .negativeText(R.string.warning_cancel)
                            .customView(R.layout.florist_demand_reason_layout, false)
                            .onPositive((dialog1, which) -> {
                                EditText infoEdittext = dialog1
                                        .getCustomView()
                                        .findViewById(R.id.infoEt);
                                // selectedIndex is the index chosen in the outer list, captured when
                                // the description dialog opens.
                                presenter.submitDemand(demandSubjectItems.get(selectedIndex).getId(), infoEdittext.getText().toString());
                            })
                            .show();
                    // Returning true accepts the selection in the outer list.
                    return true;
                })
                .show();
    }

    @Override
    public void showReturnReasonDialog(final List<FloristSelectionModel> selectionModels) {
        // Reason names keep the order of selectionModels, so the chosen index maps back to the
        // matching model.
        List<String> returnReason = new ArrayList<>();
        for (FloristSelectionModel returnReasonItem : selectionModels) {
            returnReason.add(returnReasonItem.getName());
        }

        new MaterialDialog.Builder(this)
                .title("\u0130ade sebebi se\u00e7iniz")
                .items(returnReason)
                .positiveText(R.string.warning_okay)
                .itemsCallbackSingleChoice(0, (dialog, itemView, which, text) -> {
                     // Submits the id of the model at the chosen index as soon as a reason is
                     // picked.
                     presenter.returnFloristOrder(selectionModels.get(which).getId());
                    return true;
                })
                .show();
    }


    @Override
    public void showItems(Collection items) {
        adapter.setItems(items);
    }

    @NeedsPermission("android.permission.CALL_PHONE")
    public void callPhoneAt(int selection) {
        // Checks the grant again at call time and returns without a call or any message if it is
        // missing.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        presenter.callPhone(selection);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void callPhone(String phoneNumber) {
        // ACTION_CALL places the call directly, without a dialer confirmation, and needs
        // CALL_PHONE at runtime.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
    }


    @Override
    public void updateOrderStatus(int statusCode, boolean isOrderReady, boolean assignPackage, boolean showCargo, String title, String status) {
        // updateFragments receives presenter.isOrderReady() as its ready flag and this method's
        // isOrderReady as its in-process flag. showCargo decides the camera icon.
        updateFragments(statusCode, presenter.isOrderReady(), title, showCargo, isOrderReady);
        if (assignPackage) {
            // The button shows for codes 1, 2 or 11 with non-empty status text. Example: code 2 on
            // a quick order that is not ready shows order_ready in place of status; code 3 hides
            // the button.
            if (!TextUtils.isEmpty(status) && (statusCode == 1 || statusCode
                    == 2 || statusCode == 11)) {
                String buttonText = statusCode == 2 && presenter.isQuickOrder()
                        && !presenter.isOrderReady() ? getString(R.string.order_ready) : status;
                ViewUtils.setText(mChangeStatusButton, buttonText);
                ViewUtils.setVisible(mChangeStatusButton, true);
            } else {
                ViewUtils.setVisible(mChangeStatusButton, false);
            }
            // The in-process label follows the isOrderReady argument, not the presenter's value.
            ViewUtils.setVisible(mOrderDetailOrderInProcess, isOrderReady);
        } else {
            ViewUtils.setVisible(mOrderDetailOrderInProcess, false);
            ViewUtils.setVisible(mChangeStatusButton, false);
        }

        setPageTitleFor(statusCode, title);
    }

    @Override public void showLoading() {
    }

    @SuppressLint("NoCorrespondingNeedsPermission")
    @OnShowRationale({"android.permission.CALL_PHONE", "android.permission.CAMERA"})
    public void showCallAndCameraRationale(PermissionRequest request) {
        // One rationale dialog covers both CALL_PHONE and CAMERA requests and lets the user
        // continue or cancel the pending request.
        PermissionDialogHelper.showRationale(this, R.string.permissions_text, request);
    }

    @OnPermissionDenied({"android.permission.CALL_PHONE", "android.permission.CAMERA"})
    public void onCallAndCameraDenied() {
        // Denial and never-ask-again show the same permissions warning.
        PermissionDialogHelper.showPermissionWarning(this, R.string.permissions_text);
    }

    @OnNeverAskAgain({"android.permission.CALL_PHONE", "android.permission.CAMERA"})
    public void onCallAndCameraNeverAskAgain() {
        PermissionDialogHelper.showPermissionWarning(this, R.string.permissions_text);
    }

    @Override
    public void showSearchDialog() {
       // Shows the existing dialog again when one has already been built.
       if (ObjectUtils.isNotNull(dialog)) {
            this.dialog.show();
       } else {
           // Built once and kept. It cannot be cancelled, and its positive button finishes the
           // activity.
           dialog = new MaterialDialog.Builder(this)
                   .title(R.string.search)
                   .content(R.string.search_not_found_order)
                   .cancelable(false)
                   .positiveText(R.string.warning_okay)
                   .onPositive((dialog1, which) -> finish())
                   .show();
       }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // This toggles the soft keyboard, so a keyboard that is already showing would be
            // hidden instead.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    private void updateFragments(int statusCode, boolean isOrderReady, String title, boolean isCameraIconVisible, boolean isOrderInProcess) {

        setPageTitleFor(statusCode, title);
        // The two-fragment layout is used only for codes 1 or 2 on a ready order. Code 2 ready
        // gives TWO_FRAGMENT; code 11 ready gives ONE_FRAGMENT.
        boolean showTwoFragmentLayout = (statusCode == 2 || statusCode == 1) && isOrderReady;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replaces only when the wanted tag is not already present, so repeated updates with the
        // same layout keep the current fragment. The fourth argument is false in both branches
        // here.
        if (showTwoFragmentLayout && hasNoFragmentWithTag("TWO_FRAGMENT")) {
            fragmentTransaction.replace(R.id.order_detail_root, OrderDetailTopSummaryFragment.newInstance(orderProductId, true, isCameraIconVisible && !isOrderInProcess, false, isFloristOrder),  "TWO_FRAGMENT");
            fragmentTransaction.commit();
        } else if (!showTwoFragmentLayout && hasNoFragmentWithTag("ONE_FRAGMENT")) {
            fragmentTransaction.replace(R.id.order_detail_root, OrderDetailTopSummaryFragment.newInstance(orderProductId, false, isCameraIconVisible && !isOrderInProcess, false, isFloristOrder),  "ONE_FRAGMENT");
            fragmentTransaction.commit();
        }
    }

    /**
     * Only status 2 on a ready order shows order_ready. Every other case shows title as given.
     */
    private void setPageTitleFor(int statusCode, String title) {
        // Page title rule: only status 2 on a ready order shows order_ready, and every other case
        // shows title as given.
        if (statusCode == 2) {
            setPageName(presenter.isOrderReady() ? getString(R.string.order_ready) : title);
        } else {
            setPageName(title);
        }
    }

    // Returns false when a fragment with the given tag is already added.
    private boolean hasNoFragmentWithTag(String tag) {
        // Scans the fragments currently in the manager and skips null entries.
        if (CollectionUtils.isNotEmpty(fragmentManager.getFragments())) {
            for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
                if (ObjectUtils.isNotNull(fragmentManager.getFragments().get(i)) &&  fragmentManager.getFragments().get(i).getTag().equals(tag)) {
                    return false;
                }
            }
        }

        return true;
    }

    public Observable<OrderDetailItem> getOrderDetailObservable() {
        // Lets callers subscribe to the presenter's order detail stream.
        return presenter.observeOrderDetail();
    }
}
