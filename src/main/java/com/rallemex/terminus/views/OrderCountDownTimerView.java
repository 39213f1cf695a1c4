/*
 * Shows a remaining time as hours, minutes and seconds and keeps it current. setData cancels any
 * running CountDownTimer and shows the value at once. For a positive value it then starts a new
 * timer that redraws every second and shows zero when it ends. Detaching the view cancels the
 * timer.
 */
package com.rallemex.terminus.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.rallemex.terminus.R;

/**
 * The time left for an order, counting down once a second; a passed time shows as 00:00:00.
 */
public class OrderCountDownTimerView extends AppCompatTextView {

    private CountDownTimer timer;

    public OrderCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(long remainingMillis) {
        cancel();
        show(remainingMillis);
        if (remainingMillis > 0) {
            timer = new CountDownTimer(remainingMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    show(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    show(0);
                }
            }.start();
        }
    }

    private void show(long millis) {
        // Negative values clamp to zero; 3,725,000 ms gives 3725 s, shown as 1 hour, 2 minutes and
        // 5 seconds.
        long seconds = Math.max(0, millis) / 1000;
        setText(getContext().getString(R.string.detail_remaining_time, seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
