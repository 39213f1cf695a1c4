/*
 * Screen side of order delivery. OrderDeliveryPresenter holds the order and the receiver choices.
 * This activity passes it the intent extras, forwards taps and the device's last location, and
 * renders what the presenter calls back through OrderDeliveryView. afterOnCreate must call
 * setOrder before loadReceiverTypes, since the receiver name decides which choices need a typed
 * name.
 */
package com.rallemex.terminus.ui.orderdelivery;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.BaseActivity;
import com.rallemex.terminus.R;
import com.rallemex.terminus.models.appbranchinformation.ReceiverTypeItem;
import com.rallemex.terminus.views.ReceiverTypeItemView;

import java.util.List;

import javax.inject.Inject;

/**
 * Order delivery, opened by the driver's order detail with ORDER_PRODUCT_ID, RECEIVER_NAME and
 * IS_FLORIST_ORDER: pick who received the order, type the name when asked, confirm. The screen
 * closes once the order item is delivered.
 */
public class OrderDeliveryActivity extends BaseActivity implements OrderDeliveryView {

    /**
     * Intent extra keys; callers must put the values under exactly these keys and with these
     * types: int, String and boolean.
     */
    public static final String EXTRA_ORDER_PRODUCT_ID = "ORDER_PRODUCT_ID";
    public static final String EXTRA_RECEIVER_NAME = "RECEIVER_NAME";
    public static final String EXTRA_IS_FLORIST_ORDER = "IS_FLORIST_ORDER";

    @Inject
    public OrderDeliveryPresenter presenter;

    @BindView(R.id.order_delivery_receiver_types)
    public LinearLayout mReceiverTypesLl;

    @BindView(R.id.order_delivery_receiver_name_et)
    public EditText mReceiverNameEt;

    @Override
    public int getLayoutId() {
        return R.layout.order_delivery_activity;
    }

    @Override
    public void initializeInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public BasePresenter<OrderDeliveryView> getPresenter() {
        return presenter;
    }

    @Override
    public void afterOnCreate() {
        Bundle extras = getExtras();
        if (extras != null) {
            // Absent extras read as 0, null and false; a null receiver name makes every choice ask
            // for a typed name.
            presenter.setOrder(extras.getInt(EXTRA_ORDER_PRODUCT_ID), extras.getString(EXTRA_RECEIVER_NAME),
                    extras.getBoolean(EXTRA_IS_FLORIST_ORDER));
        }
        // Reads orderProductId after setOrder, so the title shows the passed id, or 0 without
        // extras.
        setPageName(getString(R.string.order_delivery_title, presenter.orderProductId));
        presenter.loadReceiverTypes();
    }

    @OnClick(R.id.order_delivery_confirm_btn)
    public void onConfirmClick() {
        // The raw text goes to the presenter, which trims it and ignores it when the choice needs
        // no typed name. The location is read at tap time and may be null, in which case none is
        // sent.
        presenter.confirmDelivery(mReceiverNameEt.getText().toString(), getLastKnownLocation());
    }

    /** The newest fix any location provider holds, or null without the location permission. */
    private Location getLastKnownLocation() {
        // Either permission is enough; null is returned only when both are denied.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location best = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            // Keeps the fix with the greatest time: a GPS fix at 1000 and a network fix at 2000
            // give the network fix. Accuracy is not compared.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    @Override
    public void showReceiverTypes(List<ReceiverTypeItem> receiverTypes) {
        // Called again after each selection, so the list is rebuilt from scratch rather than
        // appended to.
        mReceiverTypesLl.removeAllViews();
        for (int i = 0; i < receiverTypes.size(); i++) {
            ReceiverTypeItemView itemView = new ReceiverTypeItemView(this);
            itemView.setData(receiverTypes.get(i));
            // Rows are added in list order, so this index matches the item's position in the
            // presenter's list.
            final int position = i;
            itemView.setOnClickListener(v -> presenter.selectReceiverType(position));
            mReceiverTypesLl.addView(itemView);
        }
    }

    @Override
    public void showReceiverNameInput(boolean visible) {
        mReceiverNameEt.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(int message) {
        showError(getString(message));
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDelivered() {
        Toast.makeText(this, R.string.order_delivery_done, Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the opening screen that the item was delivered.
        setResult(RESULT_OK);
        finish();
    }
}
