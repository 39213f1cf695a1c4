package com.rallemex.terminus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallemex.terminus.R;

import java.util.Locale;

/**
 * The bottom bar of the franchise order list: total price and order count. A null value (absent
 * from the answer) shows as empty, not as zero.
 */
public class BottomInfoFranchiseView extends LinearLayout {

    public TextView mTotalPriceTv;
    public TextView mTotalCountTv;

    public BottomInfoFranchiseView(Context context) {
        super(context);
        initView();
    }

    public BottomInfoFranchiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.bottom_info_franchise_view, this);
        mTotalPriceTv = findViewById(R.id.franchise_total_price_tv);
        mTotalCountTv = findViewById(R.id.franchise_total_count_tv);
    }

    public void setTotalOrderPrice(Double totalPrice) {
        mTotalPriceTv.setText(totalPrice == null ? "" : getContext().getString(R.string.franchise_total_price,
                String.format(Locale.getDefault(), "%.2f", totalPrice)));
    }

    public void setTotalOrderCount(Integer totalCount) {
        mTotalCountTv.setText(totalCount == null ? "" : getContext().getString(R.string.franchise_total_count, totalCount));
    }
}
