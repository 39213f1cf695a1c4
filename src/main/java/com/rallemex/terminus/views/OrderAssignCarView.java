/*
 * Lets the user pick a driver and a delivery window for an order, and turns the picks into an
 * update request. setData fills the driver spinner and loads the first driver's times. Each later
 * driver selection calls loadCarTimes, which asks the app's data manager for that driver's times
 * and fills the start and end spinners. Only the latest times request is kept in carTimesLoading.
 * It is disposed when a new driver is chosen or the view is detached.
 */
package com.rallemex.terminus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.rallemex.terminus.R;
import com.rallemex.terminus.models.BaseKeyValue;
import com.rallemex.terminus.models.login.dto.DriverListItem;
import com.rallemex.terminus.models.orderstatusupdate.OrderItemUpdateRequest;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import unnamed.BaseKeyValueAdapter;
import unnamed.ErrorHandler;
import unnamed.LocationSettings;
import unnamed.SchedulerTransformers;

/**
 * Picks the car an order goes in: a driver row and the chosen driver's car times (start and end
 * rows, from DataManager.getDriversAndCarTimes for that driver). getData is the choice,
 * getWarningMessage says why it can't be assigned.
 */
public class OrderAssignCarView extends LinearLayout {

    public final Spinner mDriverSp;
    public final Spinner mStartSp;
    public final Spinner mEndSp;

    /**
     * Kept in the same order as the driver spinner's items, so a spinner position indexes straight
     * into this list; setData replaces both together.
     */
    public List<DriverListItem> drivers = new ArrayList<>();

    /** The driver position whose car times are shown; -1 for none. */
    public int carTimesPosition = -1;

    private Disposable carTimesLoading;

    public OrderAssignCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.order_assign_car_view, this);
        mDriverSp = findViewById(R.id.order_assign_car_driver_sp);
        mStartSp = findViewById(R.id.order_assign_car_start_sp);
        mEndSp = findViewById(R.id.order_assign_car_end_sp);
        // Every selection goes through loadCarTimes, including one the spinner reports after a new
        // adapter is set; its position check drops a repeat of the driver already loaded.
        mDriverSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadCarTimes(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setData(List<DriverListItem> drivers) {
        this.drivers = drivers;
        List<BaseKeyValue> names = new ArrayList<>();
        for (DriverListItem driver : drivers) {
            names.add(new BaseKeyValue(String.valueOf(driver.getDriverId()), driver.getName()));
        }
        mDriverSp.setAdapter(new BaseKeyValueAdapter(getContext(), names));
        // Reset so that loadCarTimes(0) is not skipped when position 0 was also the one loaded for
        // the previous list. With an empty list, loadCarTimes(0) returns at once and the time
        // spinners keep their earlier adapters.
        carTimesPosition = -1;
        loadCarTimes(0);
    }

    private void loadCarTimes(int position) {
        if (position == carTimesPosition || position >= drivers.size()) {
            return;
        }
        carTimesPosition = position;
        // Disposing the earlier request keeps a slower answer for the previous driver from
        // overwriting the times of the driver now chosen.
        if (carTimesLoading != null) {
            carTimesLoading.dispose();
        }
        // The application context must be a LocationSettings. The answer's second element holds
        // the start and end lists, and an error goes to ErrorHandler.handle, leaving the spinners
        // as they were.
        carTimesLoading = ((LocationSettings) getContext().getApplicationContext()).getAppComponent().getDataManager()
                .getDriversAndCarTimes(drivers.get(position).getDriverId())
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(driversAndTimes -> {
                    mStartSp.setAdapter(new BaseKeyValueAdapter(getContext(), driversAndTimes.second.getStartList()));
                    mEndSp.setAdapter(new BaseKeyValueAdapter(getContext(), driversAndTimes.second.getEndList()));
                }, ErrorHandler::handle);
    }

    /** The chosen car: CarId is the driver's DriverId, DeliveryTime the window "start-end". */
    public OrderItemUpdateRequest getData() {
        OrderItemUpdateRequest car = new OrderItemUpdateRequest();
        int position = mDriverSp.getSelectedItemPosition();
        if (position >= 0 && position < drivers.size()) {
            car.setCarId(drivers.get(position).getDriverId());
        }
        BaseKeyValue start = (BaseKeyValue) mStartSp.getSelectedItem();
        BaseKeyValue end = (BaseKeyValue) mEndSp.getSelectedItem();
        // The window is set only when both times are chosen and is built from their keys: start
        // key "08" and end key "12" give "08-12".
        if (start != null && end != null) {
            car.setDeliveryTime(start.getKey() + "-" + end.getKey());
        }
        return car;
    }

    /** Null when the choice can be assigned; else what is wrong with it. */
    public String getWarningMessage() {
        // Checks run in order: no driver, then no window, then window order. The keys are compared
        // as strings, so "08-12" passes, while equal keys such as "12-12" give the time-order
        // warning.
        OrderItemUpdateRequest car = getData();
        if (car.getCarId() == null) {
            return getContext().getString(R.string.assign_car_choose_driver);
        }
        if (car.getDeliveryTime() == null) {
            return getContext().getString(R.string.assign_car_choose_time);
        }
        String[] window = car.getDeliveryTime().split("-");
        return window[0].compareTo(window[1]) < 0 ? null : getContext().getString(R.string.assign_car_time_order);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a pending times request so that its callback does not set adapters on a view that
        // has left the window.
        if (carTimesLoading != null) {
            carTimesLoading.dispose();
        }
        super.onDetachedFromWindow();
    }
}
