/*
 * Shows one receiver type as a selectable label. setData keeps the item for getReceiverTypeItem
 * and writes its name, adding the receiver name in parentheses when there is one. It then colors
 * the label by the item's selected flag.
 */
package com.rallemex.terminus.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallemex.terminus.R;
import com.rallemex.terminus.models.appbranchinformation.ReceiverTypeItem;

public class ReceiverTypeItemView extends LinearLayout {
    /**
     * Selected labels are white text on green, unselected ones black text on white, so the white
     * resource serves two roles.
     */
    @BindColor(R.color.green) public int selectedBgColor;
    @BindColor(R.color.white) public int unSelectedBgColor;
    @BindColor(R.color.white) public int selectedTextColor;
    @BindColor(android.R.color.black) public int unSelectedTextColor;

    @BindView(R.id.order_delivered_receiver_item_tv) public TextView mTextView;

    /**
     * The last item passed to setData; null until the first call.
     */
    public ReceiverTypeItem receiverTypeItem;

    public ReceiverTypeItemView(Context context) {
        super(context);
        initView(context);
    }

    public ReceiverTypeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReceiverTypeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ReceiverTypeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.order_delivered_receiver_item, this);
        ButterKnife.bind(this);
    }

    public ReceiverTypeItem getReceiverTypeItem() {
        return receiverTypeItem;
    }

    /**
     * Example: name X with receiver Y shows "X(Y)", while an empty or null receiver shows just X.
     * The item must not be null.
     */
    public void setData(ReceiverTypeItem receiverTypeItem) {
        this.receiverTypeItem = receiverTypeItem;

        String name = receiverTypeItem.getName();
        String receiver = receiverTypeItem.getReceiverName();

        if (!TextUtils.isEmpty(receiver)) {
            mTextView.setText(
                    String.format("%s(%s)", name, receiver)
            );
        } else {
            mTextView.setText(name);
        }

        // Both colors are reapplied on every call, so a view that was selected is reset when it is
        // given an unselected item.
        mTextView.setBackgroundColor(receiverTypeItem.isSelected() ? selectedBgColor : unSelectedBgColor);
        mTextView.setTextColor(receiverTypeItem.isSelected() ? selectedTextColor : unSelectedTextColor);
    }
}
