/*
 * Shows an order's site icon above a list of info rows. Construction inflates order_summary_view,
 * binds the icon and the RecyclerView, forces vertical orientation and attaches an
 * ItemListAdapter. setData then loads the icon from the order's website id and replaces the
 * adapter's items with rows built from the same order.
 */
package com.rallemex.terminus.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallemex.terminus.R;
import com.rallemex.terminus.models.orderlist.dto.OrderDetailItem;

import unnamed.ImageLoader;
import unnamed.ItemListAdapter;
import unnamed.LayoutManagerFactory;
import androidx.annotation.NonNull;
import unnamed.OrderSummaryMapper;

/**
 * Represents order summary information.
 *
 * <p> This view consists;
 * <ul>
 * <li> Site icon
 * <li> List of info items of order
 * </ul>
 */
public class OrderSummaryView extends LinearLayout {
    @BindView(R.id.order_summary_icon) public AppCompatImageView mOSSiteIcon;
    @BindView(R.id.order_summary_info_list_rv) public RecyclerView mOSInfoListRv;

    /**
     * Created once in setupInfoList and reused by every setData call.
     */
    public ItemListAdapter adapter;


    public OrderSummaryView(Context context) {
        super(context);
        initView(context);
    }

    public OrderSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderSummaryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Binding must come before setupInfoList, which configures the RecyclerView field that the
     * bind step fills in.
     */
    private void initView(Context context) {
        inflate(context, R.layout.order_summary_view, this);
        ButterKnife.bind(this);

        setOrientation(VERTICAL);

        setupInfoList(context);
    }

    private void setupInfoList(@NonNull Context context) {
        adapter = new ItemListAdapter();
        LayoutManagerFactory.attach(context, mOSInfoListRv);
        // Turned off so the list does not take part in nested scrolling with a scrolling parent.
        mOSInfoListRv.setNestedScrollingEnabled(false);
        mOSInfoListRv.setAdapter(adapter);
    }

    /**
     * Each call overwrites the icon and the whole item list. orderDetail must not be null, since
     * its getters are called directly.
     */
    public void setData(OrderDetailItem orderDetail) {
        ImageLoader.loadSiteIcon(orderDetail.getWebsiteId(), mOSSiteIcon);
        adapter.setItems(OrderSummaryMapper.toInfoItems(getContext(), orderDetail));
    }
}
