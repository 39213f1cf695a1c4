package com.rallemex.terminus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallemex.terminus.R;
import com.rallemex.terminus.models.BaseKeyValue;

/**
 * One row of an info list (ItemListAdapter): a name and its value side by side.
 */
public class OrderInfoListItemView extends LinearLayout {
    @BindView(R.id.order_info_list_name) public TextView mOrderRecipeName;
    @BindView(R.id.order_info_list_value) public TextView mOrderRecipeValue;

    public OrderInfoListItemView(Context context) {
        super(context);
        inflate(context, R.layout.order_info_list_item_view, this);
        ButterKnife.bind(this);
    }

    /** The item's Key is shown as the name, its Value as the value. */
    public void setData(BaseKeyValue item) {
        mOrderRecipeName.setText(item.getKey());
        mOrderRecipeValue.setText(item.getValue());
    }
}
