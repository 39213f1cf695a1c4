package com.rallemex.terminus.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.rallemex.terminus.R;
import com.rallemex.terminus.manager.DataManager;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import unnamed.ErrorHandler;
import unnamed.LocationSettings;

/**
 * The bar under the order list: the total count of the listed orders, as the last loaded page
 * reported it (DataManager.observePageCounts, second = total count). It injects itself from
 * the application graph and listens only while attached to a window.
 */
public class BottomInfoView extends AppCompatTextView {

    @Inject
    public DataManager dataManager;

    private Disposable subscription;

    public BottomInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LocationSettings) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscription = dataManager.observePageCounts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> setText(getContext().getString(R.string.bottom_info_total, page.second)),
                        ErrorHandler::log);
    }

    @Override
    protected void onDetachedFromWindow() {
        subscription.dispose();
        super.onDetachedFromWindow();
    }
}
