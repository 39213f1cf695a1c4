/*
 * Shows one order to a driver or florist and sends what they report back through the injected
 * presenter, which the view interface lets push lists, images, button states and dialogs into this
 * screen. setupView starts the presenter's observers and then loads the order with the id and
 * florist flag read from the launch extras in afterOnCreate. A non-delivery report goes reason
 * list, then description dialog, then either a direct send or a camera capture whose file path
 * returns in onActivityResult. Calling and capturing run through the permission dispatcher, and
 * the capture state fields are saved and restored across recreation so the result can still be
 * sent.
 */
package com.rallemex.terminus.ui.orderdetail_driver;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.codebase.views.BaseButton;
import com.rallemex.codebase.views.FrescoImageView;
import com.rallemex.terminus.BaseActivity;
import com.rallemex.terminus.R;
import com.rallemex.terminus.models.demand.DemandSubjectItem;
import com.rallemex.terminus.models.orderlist.dto.FloristSelectionModel;
import com.rallemex.terminus.models.orderlist.dto.OrderItemUpdate;
import com.rallemex.terminus.models.orderlist.dto.UndeliveryModel;
import com.rallemex.terminus.ui.camera.CaptureActivity;
import com.rallemex.terminus.ui.orderdelivery.OrderDeliveryActivity;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AppContextHolder;
import unnamed.BundleChecker;
import unnamed.CameraSupport;
import unnamed.DialogHelper;
import unnamed.ErrorHandler;
import unnamed.ItemListAdapter;
import unnamed.MenuClickObservable;
import unnamed.NavigationBottomDialog;
import androidx.annotation.NonNull;
import unnamed.OrderDetailDriverActivityPermissionsDispatcher;
import unnamed.OrderDetailDriverPresenter;
import unnamed.OrderDetailDriverView;
import unnamed.PermissionDialogHelper;
import androidx.core.content.ContextCompat;
import unnamed.ViewUtils;
import javax.inject.Inject;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import com.afollestad.materialdialogs.GravityEnum;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class OrderDetailDriverActivity extends BaseActivity implements OrderDetailDriverView {
    /**
     * Request code shared by the system camera path and the in-app CaptureActivity path, so
     * onActivityResult handles both with one check.
     */
    public static final int IMAGE_CAPTURE_REQUEST_CODE = 1001;
    /**
     * Subfolder of the app's internal files directory where system-camera photos are written; the
     * FileProvider URI is built for files inside it.
     */
    public static final String PHOTOS_DIR = "photos";


    @Inject
    public OrderDetailDriverPresenter presenter;

    @BindView(R.id.order_detail_receiver)
    public RecyclerView mOrderDetailOrderReceiverRv;

    @BindView(R.id.order_detail_driver_cancel_request_btn)
    public BaseButton cancelRequestBtn;

    @BindView(R.id.florist_btn_container)
    public LinearLayout mFloristBtnContainer;

    @BindView(R.id.order_detail_image)
    public FrescoImageView mOrderImageView;

    @BindView(R.id.order_detail_driver_undelivered_btn)
    public BaseButton mOrderDetailDriverUndeliveredBtn;

    @BindView(R.id.order_detail_driver_ll_delivered)
    public LinearLayout mOrderDetailDriverLlDelivered;

    @BindView(R.id.order_detail_driver_ll_buttons)
    public LinearLayout mOrderDetailDriverLlButtons;

    @BindView(R.id.order_detail_driver_tv_active)
    public TextView mOrderDetailDriverTvActive;

    @BindView(R.id.order_detail_driver_delivery_btn)
    public BaseButton mOrderDetailDriverDeliveryBtn;

    @BindView(R.id.driver_navigation_btn)
    public BaseButton mNavigationBtn;

    @BindView(R.id.order_detail_driver_rv)
    public RecyclerView mOrderDetailDriverRv;

    @BindView(R.id.order_detail_order_in_process)
    public View mOrderDetailOrderInProcess;

    @BindView(R.id.order_detail_driver_call_btn)
    public BaseButton mOrderDetailDriverCallBtn;

    /**
     * Both adapters are created in setupRecyclerViews and are filled later by showDriverItems and
     * showReceiverList.
     */
    public ItemListAdapter driverAdapter;
    public ItemListAdapter receiverAdapter;
    /**
     * Row picked in the non-delivery list; it is reset to 0 each time the list is shown, and it is
     * passed to the presenter as the reason index.
     */
    public int selectedUndeliveryIndex;
    public MaterialDialog warningDialog;
    /**
     * Description typed before a photo is taken, held here until the capture result arrives in
     * onActivityResult.
     */
    public String undeliveryReason;
    /**
     * Set by the presenter; together with the chosen reason's photo flag it decides whether a
     * non-delivery needs a photo.
     */
    public Boolean undeliveryAllowed;
    public int orderProductId;
    public boolean isFloristOrder;
    /**
     * True when the system camera app was launched and the photo path is in imagePath; false when
     * CaptureActivity was used and the path comes back in the result intent.
     */
    public boolean cameraCaptureUsed;
    /**
     * Absolute path of the file the system camera writes to; it is set only after the camera
     * activity was started.
     */
    public String imagePath;
    public String googleMapsPackage = "com.google.android.apps.maps";
    public String yandexNavigationPackage = "ru.yandex.yandexnavi";

    /**
     * Opens the delivery screen with the order id, the receiver name from the presenter and the
     * florist flag.
     */
    private void openDeliveryScreen()
    {
        Intent intent = new Intent(this, OrderDeliveryActivity.class);
        intent.putExtra("ORDER_PRODUCT_ID", orderProductId);
        intent.putExtra("RECEIVER_NAME", presenter.getReceiverName());
        intent.putExtra("IS_FLORIST_ORDER", isFloristOrder);
        startActivity(intent);
    }

    /**
     * Reads the target from the presenter as a pair whose first value goes before the comma and
     * second after it; for example 41.0 and 29.0 give
     * "google.navigation:q=41.0,29.0&avoid=tf&mode=d". Pinning the package keeps the intent from
     * going to any other handler of that scheme.
     */
    private void launchGoogleNavigation()
    {
        Pair latlngPr = presenter.getLocation();
        Uri navigationIntentUri = Uri.parse("google.navigation:q=" + latlngPr.first + "," + latlngPr.second + "&avoid=tf&mode=d");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, navigationIntentUri);
        mapIntent.setPackage(googleMapsPackage);
        startActivity(mapIntent);
    }

    /**
     * Both lists use vertical linear layouts with nested scrolling turned off, so they scroll with
     * the surrounding layout instead of on their own.
     */
    private void setupRecyclerViews()
    {
        mOrderDetailOrderReceiverRv.setLayoutManager(new LinearLayoutManager(this));
        receiverAdapter = new ItemListAdapter();
        mOrderDetailOrderReceiverRv.setNestedScrollingEnabled(false);
        mOrderDetailOrderReceiverRv.setAdapter(receiverAdapter);

        mOrderDetailDriverRv.setLayoutManager(new LinearLayoutManager(this));
        driverAdapter = new ItemListAdapter();
        mOrderDetailDriverRv.setNestedScrollingEnabled(false);
        mOrderDetailDriverRv.setAdapter(driverAdapter);
    }

    /**
     * The pair is raw, so its values are Objects; the Serializable casts make putExtra pick the
     * Serializable overload for the coordinates.
     */
    private void launchYandexNavigation()
    {
        Pair latlngPr = presenter.getLocation();
        Intent yandexIntent = new Intent("ru.yandex.yandexnavi.action.BUILD_ROUTE_ON_MAP");
        yandexIntent.setPackage(yandexNavigationPackage);
        yandexIntent.putExtra("lat_to", (Serializable) latlngPr.first);
        yandexIntent.putExtra("lon_to", (Serializable) latlngPr.second);
        startActivity(yandexIntent);
    }

    /**
     * Gives false both when the package is not installed (NameNotFoundException) and when it is
     * installed but disabled, so onClickNavigation only offers apps that can be started.
     */
    private boolean isPackageEnabled(String packageName)
    {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            return appInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns an empty string when the package is not installed, so the dialog text is blank
     * instead of failing.
     */
    private String getAppLabel(String packageName)
    {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(packageName, 0);
            return getPackageManager().getApplicationLabel(applicationInfo).toString();
        }
        catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Returns null when the package is not installed; the caller then leaves the layout's own
     * image in place.
     */
    private Drawable getAppIcon(String packageName) {
        try {
            return getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public void afterOnCreate()
    {
        setPageName(R.string.order_detail);

        // Without extras the id stays 0 and the florist flag stays false, so the screen behaves as
        // a non-florist order.
        Bundle extras = getExtras();
        if (BundleChecker.isNotEmpty(extras))
        {
            this.orderProductId = extras.getInt("ORDER_PRODUCT_ID");
            this.isFloristOrder = extras.getBoolean("IS_FLORIST_ORDER");
        }

        // Florist actions are hidden up front for non-florist orders; for florist orders their
        // visibility is left to later presenter calls.
        if (!isFloristOrder)
        {
            ViewUtils.setVisible(mFloristBtnContainer, false);
        }

        setupRecyclerViews();
    }

    /**
     * Runs only through takePhotoWithPermissionCheck, after the camera permission is granted.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void takePhoto() {
        if(CameraSupport.isAvailable()) { // use default camera
            cameraCaptureUsed = true;

            // File names follow "IMG_" + yyyyMMdd_HHmmss + "_.jpeg", so two captures in the same
            // second share a name, and the old file is deleted first.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

            String imageFileName = "IMG_" + timeStamp + "_" + ".jpeg";
            File photoFolder = new File(getFilesDir(), PHOTOS_DIR);
            File photosPath = new File(photoFolder, imageFileName);

            // When the file is new, the photos folder is created so the camera app can write into
            // it.
            if (photosPath.exists()) {
                photosPath.delete();
            } else {
                photosPath.getParentFile().mkdirs();
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file is shared through the app's FileProvider authority, so the camera app gets
            // a content URI rather than a file path.
            Uri uri = FileProvider.getUriForFile(this, "com.rallemex.terminus.fileprovider", photosPath);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            // On API 21 and up the write grant flag is added directly; on 16 to 20 the URI is also
            // put in ClipData so the flag applies to it; below 16 write access is granted to each
            // activity that can handle the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                intent.setClipData(ClipData.newUri(getContentResolver(), imageFileName, uri));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);

                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
            // imagePath is stored only if the camera activity starts; when none is found the error
            // goes to ErrorHandler and the path keeps its earlier value.
            try {
                startActivityForResult(intent, IMAGE_CAPTURE_REQUEST_CODE);
                imagePath = photosPath.getAbsolutePath();
            } catch (ActivityNotFoundException e) {
                ErrorHandler.handle(e);
            }
        }
        else
        {
            // Without a usable system camera the in-app CaptureActivity is used; it reports the
            // saved file path in the result's "IMAGE_PATH" extra.
            cameraCaptureUsed = false;
            Intent captureIntent = new Intent(this, CaptureActivity.class);
            startActivityForResult(captureIntent, IMAGE_CAPTURE_REQUEST_CODE);
        }
    }

    @Override
    public BasePresenter<OrderDetailDriverView> getPresenter() {
        return this.presenter;
    }

    @Override
    public void showNavigationButton() {
        mNavigationBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNavigationButton() {
        mNavigationBtn.setVisibility(View.GONE);
    }

    @Override
    public void initializeInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_detail_driver_activity;
    }

    /**
     * The OK button both dismisses the dialog and closes the screen, so every warning ends this
     * order view.
     */
    @Override
    public void showWarningDialog(String info)
    {
        warningDialog = new MaterialDialog.Builder(this)
                .title(R.string.warning_info)
                .content(info)
                .positiveText(R.string.warning_okay)
                .onPositive((dialog, which) ->
                {
                    warningDialog.dismiss();
                    finish();
                })
                .show();
    }

    /**
     * Hides the action buttons and shows the delivered layout; the florist container only needs
     * hiding for florist orders, because afterOnCreate already hid it for the others.
     */
    @Override
    public void showDeliveredState()
    {
        ViewUtils.setVisible(mOrderDetailDriverLlButtons, false);

        if (isFloristOrder)
        {
            ViewUtils.setVisible(mFloristBtnContainer, false);
        }

        ViewUtils.setVisible(mOrderDetailDriverLlDelivered, true);
    }

    @Override
    public void hideActionButtons() {
        ViewUtils.setVisible(mOrderDetailDriverLlButtons, false);
        ViewUtils.setVisible(mFloristBtnContainer, false);
    }

    /**
     * The screen may be recreated while the camera is open: the capture's source, path and the
     * undelivery reason are kept for onActivityResult.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean("CAMERA_CAPTURE_USED", cameraCaptureUsed);
        outState.putString("IMAGE_PATH", imagePath);
        outState.putInt("UNDELIVERY_INDEX", selectedUndeliveryIndex);
        outState.putString("UNDELIVERY_REASON", undeliveryReason);
    }

    /**
     * Restores the four capture and non-delivery values written in onSaveInstanceState, under the
     * same keys.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        cameraCaptureUsed = savedInstanceState.getBoolean("CAMERA_CAPTURE_USED");
        imagePath = savedInstanceState.getString("IMAGE_PATH");
        selectedUndeliveryIndex = savedInstanceState.getInt("UNDELIVERY_INDEX");
        undeliveryReason = savedInstanceState.getString("UNDELIVERY_REASON");
    }

    /**
     * Only successful captures with IMAGE_CAPTURE_REQUEST_CODE are handled; a cancelled capture
     * sends nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == IMAGE_CAPTURE_REQUEST_CODE)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                // The result's path is used only for a CaptureActivity capture that returned one;
                // otherwise the path stored in takePhoto is sent, together with the saved reason
                // index and text.
                if (!cameraCaptureUsed && data.getStringExtra("IMAGE_PATH") != null)
                {
                    presenter.sendUndeliveryWithPhoto(data.getStringExtra("IMAGE_PATH"), selectedUndeliveryIndex, undeliveryReason);
                }
                else
                {
                    presenter.sendUndeliveryWithPhoto(imagePath, selectedUndeliveryIndex, undeliveryReason);
                }
            }
        }
    }

    @OnClick(R.id.order_detail_driver_undelivered_btn)
    public void onClickUndelivered()
    {
        presenter.onUndeliveredClick();
    }

    @OnClick(R.id.order_detail_driver_delivery_btn)
    public void onClickDelivery() {
        presenter.onDeliveryClick();
    }

    @OnClick(R.id.order_detail_driver_call_btn)
    public void onClickCall() {
        presenter.onCallClick();
    }

    /**
     * Sends the order id read from the launch extras, not a value taken from the presenter.
     */
    @OnClick(R.id.order_detail_driver_cancel_request_btn)
    public void onClickCancelRequest() {
        presenter.cancelRequest(orderProductId);
    }

    @OnClick(R.id.florist_btn_florist_demand)
    public void onClickFloristDemand()
    {
        presenter.onFloristDemandClick();
    }

    @OnClick(R.id.florist_btn_refund)
    public void onClickFloristRefund()
    {
        presenter.onFloristRefundClick();
    }

    /**
     * Checks both navigation packages: with both enabled, a bottom dialog lets the driver pick
     * one; with one, it launches directly; with none, a market link to the Google package's page
     * is opened.
     */
    @OnClick(R.id.driver_navigation_btn)
    public void onClickNavigation() {
        boolean isGoogleEnabled = isPackageEnabled(googleMapsPackage);
        boolean isYandexEnabled = isPackageEnabled(yandexNavigationPackage);

        if (isGoogleEnabled && isYandexEnabled) {
            View dialogLayout = getLayoutInflater().inflate(R.layout.navigation_bottom_dialog, null);
            NavigationBottomDialog dialog = new NavigationBottomDialog(this);
            dialog.setContentView(dialogLayout);

            ImageView googleIcon = dialogLayout.findViewById(R.id.google_navigation_img);
            ImageView yandexIcon = dialogLayout.findViewById(R.id.yandex_navigation_img);
            TextView googleText = dialogLayout.findViewById(R.id.google_text);
            TextView yandexText = dialogLayout.findViewById(R.id.yandex_text);

            Drawable googleIconDrawable = getAppIcon(googleMapsPackage);
            Drawable yandexIconDrawable = getAppIcon(yandexNavigationPackage);
            if(googleIconDrawable != null)
            {
                googleIcon.setImageDrawable(googleIconDrawable);
            }
            if(yandexIconDrawable != null)
            {
                yandexIcon.setImageDrawable(yandexIconDrawable);
            }

            googleText.setText(getAppLabel(googleMapsPackage));
            yandexText.setText(getAppLabel(yandexNavigationPackage));

            // Each row launches its navigation and then dismisses the dialog.
            dialogLayout.findViewById(R.id.google_ll).setOnClickListener(v -> {
                launchGoogleNavigation();
                dialog.dismiss();
            });
            dialogLayout.findViewById(R.id.yandex_ll).setOnClickListener(v -> {
                launchYandexNavigation();
                dialog.dismiss();
            });

            dialog.show();
        } else if (isGoogleEnabled) {
            launchGoogleNavigation();
        } else if (isYandexEnabled) {
            launchYandexNavigation();
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + googleMapsPackage)));
        }
    }

    /**
     * A click on any item of the refresh menu makes the presenter reload; errors from the click
     * stream go to ErrorHandler.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);

        add(MenuClickObservable.clicks(this, menu)
                .subscribe(ci -> presenter.refresh(), ErrorHandler::handle));

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Forwarding the result to the dispatcher is what lets a pending takePhoto or callPhoneAt run
     * after a grant, or the denied and never-ask-again handlers run after a refusal.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OrderDetailDriverActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shown before the camera or call permission is requested again; the PermissionRequest passed
     * to the helper is what continues or cancels the request.
     */
    @OnShowRationale({ Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA })
    @SuppressLint("NoCorrespondingNeedsPermission")
    public void onCallAndCameraPermissionRequest(PermissionRequest permissionRequest)
    {
        PermissionDialogHelper.showRationaleDialog(this, R.string.permissions_text, permissionRequest);
    }

    /**
     * Denial and never-ask-again show the same permission dialog with the same text.
     */
    @OnPermissionDenied({ Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA })
    public void onCallAndCameraPermissionDenied()
    {
        PermissionDialogHelper.showPermissionDialog(this, R.string.permissions_text);
    }

    @OnNeverAskAgain({ Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA })
    public void onCallAndCameraPermissionNeverAsk()
    {
        PermissionDialogHelper.showPermissionDialog(this, R.string.permissions_text);
    }

    /**
     * Gives the presenter a context holder and starts all of its observers before loadOrder, so
     * they are in place when the order is loaded. The non-delivery button is hidden for florist
     * orders.
     */
    @Override
    public void setupView()
    {
        presenter.setContextHolder(new AppContextHolder(this));
        presenter.observeOrderState();
        presenter.observeReceiver();
        presenter.observeDriverItems();
        presenter.observeImage();
        presenter.observeButtons();
        presenter.observeNavigation();
        presenter.observeUndelivery();
        presenter.loadOrder(orderProductId, isFloristOrder);

        if (isFloristOrder)
        {
            ViewUtils.setVisible(mOrderDetailDriverUndeliveredBtn, false);
        }
    }

    /**
     * Reached through callPhoneAtWithPermissionCheck from showPhoneNumbers; which is the index of
     * the tapped number in that list.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhoneAt(int which)
    {
        // If the permission is still not granted here, nothing happens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }

        int phoneNumberType = presenter.getPhoneType(which);
        // For phone type 2 the stored "number" is parsed as an int id and handed to
        // presenter.callById; any other type is dialed directly through dialPhone.
        if (phoneNumberType == 2)
        {
            presenter.callById(Integer.parseInt(presenter.getPhoneNumber(which)));
        }
        else
        {
            dialPhone(presenter.getPhoneNumber(which));
        }
    }

    /**
     * A correct update opens the delivery screen at once; otherwise a yes/no dialog asks first,
     * where yes opens the screen anyway and no only closes the dialog.
     */
    @Override
    public void handleDeliveryConfirmation(OrderItemUpdate update)
    {
        if (update.isCorrect())
        {
            openDeliveryScreen();
        }
        else
        {
            new MaterialDialog.Builder(this)
                    .content(R.string.incorrect_order_delivery)
                    .contentGravity(GravityEnum.CENTER)
                    .positiveText(R.string.yes)
                    .positiveColor(ContextCompat.getColor(this, R.color.green))
                    .negativeColor(ContextCompat.getColor(this, R.color.red))
                    .contentColor(Color.BLACK)
                    .onPositive((dialog, which) -> openDeliveryScreen())
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .negativeText(R.string.no)
                    .show();
        }
    }

    @Override
    public void setUndeliveryAllowed(Boolean undeliveryAllowed) {
        this.undeliveryAllowed = undeliveryAllowed;
    }

    /**
     * The first dialog starts with item 0 selected; confirming opens a second, non-cancelable
     * dialog for a description, and its OK sends the chosen subject's id with the typed text,
     * while cancel sends nothing.
     */
    @Override
    public void showDemandReasons(List<DemandSubjectItem> demandSubjectItems)
    {
        List<String> items = new ArrayList<>();
        for (DemandSubjectItem item : demandSubjectItems)
        {
            items.add(item.getName());
        }

        new MaterialDialog.Builder(this)
                .title("Talep sebebi seçiniz")
                .items(items)
                .positiveText(R.string.warning_okay)
                .itemsCallbackSingleChoice(0, (dialog, view, which, text) -> {

                    new MaterialDialog.Builder(this)
                            .title("Açıklama")
                            .cancelable(false)
                            .positiveText(R.string.warning_okay)
                            .negativeText(R.string.warning_cancel)
                            .customView(R.layout.florist_demand_reason_layout, false)
                            .onPositive((dialog1, which1) -> {
                                EditText editText = dialog1.getCustomView().findViewById(R.id.infoEt);
                                presenter.sendDemand(demandSubjectItems.get(which).getId(), editText.getText().toString());
                            })
                            .show();

                    return true;
                })
                .show();
    }

    /**
     * Starts a direct call, not the dialer; it is reached from callPhoneAt after the permission
     * check.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void dialPhone(String phoneNumber)
    {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Showing or hiding the florist buttons always hides the non-delivery button too.
     */
    @Override
    public void setFloristButtonsVisible(boolean visible)
    {
        ViewUtils.setVisible(mFloristBtnContainer, visible);
        ViewUtils.setVisible(mOrderDetailDriverUndeliveredBtn, false);
    }

    /**
     * The action buttons and the inactive label are always shown opposite to each other.
     */
    @Override
    public void setActiveState(Boolean active) {

        ViewUtils.setVisible(mOrderDetailDriverLlButtons, active);
        ViewUtils.setVisible(mOrderDetailDriverTvActive, !active);
    }

    @Override
    public void setCallButtonVisible(Boolean isVisible) {

        ViewUtils.setVisible(mOrderDetailDriverCallBtn, isVisible);
    }

    @Override
    public void showPhoneNumbers(List<String> phoneNumbers)
    {
        DialogHelper.showListDialog(this, R.string.telephones, R.string.call, phoneNumbers, (dialog, view, which, text) -> {
            OrderDetailDriverActivityPermissionsDispatcher.callPhoneAtWithPermissionCheck(this, which);
            return true;
        });
    }

    /**
     * For non-florist orders with enabled false: the delivery button is hidden, the cancel-request
     * button and in-process view are shown, and the call button is hidden. For florist orders the
     * florist buttons and cancel-request follow enabled, and the non-delivery button stays hidden.
     */
    @Override
    public void setDeliveryButtonsEnabled(boolean enabled)
    {
        ViewUtils.setVisible(mOrderDetailDriverDeliveryBtn, enabled);

        if (isFloristOrder)
        {
            ViewUtils.setVisible(mOrderDetailDriverUndeliveredBtn, false);
            ViewUtils.setVisible(mFloristBtnContainer, enabled);
            ViewUtils.setVisible(cancelRequestBtn, enabled);
        }
        else
        {
            ViewUtils.setVisible(cancelRequestBtn, !enabled);
        }

        ViewUtils.setVisible(mOrderDetailOrderInProcess, !enabled);

        // Enabling does not show the call button again; that is left to setCallButtonVisible.
        if (!enabled)
        {
            ViewUtils.setVisible(mOrderDetailDriverCallBtn, false);
        }
    }

    @Override
    public void showReceiverList(List receivers) {
        receiverAdapter.setItems(receivers);
    }

    @Override
    public void showDriverItems(Collection driverItems) {
        driverAdapter.setItems(driverItems);
    }

    /**
     * Builds a single-choice list in a custom dialog view; OK looks up the selected reason's photo
     * flag and opens the description dialog with it.
     */
    @Override
    public void showUndeliveryReasons(List<UndeliveryModel> reasons)
    {
        List<String> list = new ArrayList<>();
        for (UndeliveryModel i : reasons)
        {
            list.add(i.getName());
        }

        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(R.string.undelivered)
                .positiveText(R.string.warning_okay)
                .customView(R.layout.undelivered_list_layout, false)
                .onPositive((dialog1, which) -> showUndeliveryReasonDialog(reasons.get(selectedUndeliveryIndex).isPhotoRequired()))
                .show();

        ListView listView = dialog.getCustomView().findViewById(R.id.lv);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            listView.setNestedScrollingEnabled(true);
        }

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.undelivered_list_item, list);
        // Tapping a row only records its index; the reason is read when OK is pressed.
        listView.setOnItemClickListener((adapterView, view, i, l) -> selectedUndeliveryIndex = i);
        listView.setAdapter(adapter);
        // The first row is checked and stored as the choice, so pressing OK without a tap selects
        // reason 0.
        listView.setItemChecked(0, true);
        selectedUndeliveryIndex = 0;

    }

    /**
     * When picture is true and undeliveryAllowed is true, the description is stored and a photo is
     * taken, and the send happens later in onActivityResult. Otherwise the reason index and
     * description are sent at once with no photo.
     */
    private void showUndeliveryReasonDialog(boolean picture)
    {
        new MaterialDialog.Builder(this)
                .title(R.string.undelivered_reason_description_title)
                .cancelable(false)
                .positiveText(R.string.warning_okay)
                .negativeText(R.string.warning_cancel)
                .customView(R.layout.undelivered_reason_layout, false)
                .onPositive((dialog, which) -> {

                    EditText editText = dialog.getCustomView().findViewById(R.id.infoEt);

                    if (editText != null)
                    {
                        if (undeliveryAllowed && picture)
                        {
                            undeliveryReason = editText.getText().toString();
                            OrderDetailDriverActivityPermissionsDispatcher.takePhotoWithPermissionCheck(this);
                        }
                        else
                        {
                            presenter.sendUndelivery(selectedUndeliveryIndex, editText.getText().toString());
                        }
                    }
                })
                .show();
    }

    @Override
    public void showOrderImage(String url) {

        mOrderImageView.setImageUrl(url);
    }

    /**
     * The dialog starts with item 0 selected; choosing an item sends that reason's id to the
     * presenter, which is the only step this screen takes for a refund.
     */
    @Override
    public void showRefundReasons(List<FloristSelectionModel> refundReasons) {
        List<String> items = new ArrayList<>();
        for (FloristSelectionModel item : refundReasons) {
            items.add(item.getName());
        }

        new MaterialDialog.Builder(this)
                .title("İade sebebi seçiniz")
                .items(items)
                .positiveText(R.string.warning_okay)
                .itemsCallbackSingleChoice(0, (dialog, view, which, text) -> {
                    presenter.sendRefund(refundReasons.get(which).getId());
                    return true;
                })
                .show();
    }
}
