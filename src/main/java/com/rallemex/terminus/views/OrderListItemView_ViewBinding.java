/*
 * Wires an OrderListItemView to its layout. The constructor finds each of the sixteen child views
 * by id in a source view and writes it into the matching public field, then resolves five color
 * resources into int fields. unbind undoes the view lookups by nulling those fields, while the
 * color ints keep their values. The one-argument form uses the target as its own source, the form
 * used when a view binds itself.
 */
package com.rallemex.terminus.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallemex.terminus.R;


public class OrderListItemView_ViewBinding implements Unbinder {
    public OrderListItemView view;

    /**
     * Uses the target as the source, so the lookups run against the target's own inflated
     * children.
     */
    @UiThread
    public OrderListItemView_ViewBinding(OrderListItemView target) {
        this(target, target);
    }

    @UiThread
    public OrderListItemView_ViewBinding(OrderListItemView target, View source) {
        // Stored so that unbind knows which target to clear; a null here later marks the binding
        // as released.
        this.view = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type. A layout change that drops or retypes one of these ids therefore fails at
        // construction rather than in a later setter.
        target.mOrderListItemTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_list_item_tv_order_number, "field 'mOrderListItemTvOrderNumber'", TextView.class);
        target.mOrderListItemTvOrderAddress = Utils.findRequiredViewAsType(source, R.id.order_list_item_tv_order_address, "field 'mOrderListItemTvOrderAddress'", TextView.class);
        target.mImgWebsite = Utils.findRequiredViewAsType(source, R.id.img_website, "field 'mImgWebsite'", AppCompatImageView.class);
        target.mTvExtraCount = Utils.findRequiredViewAsType(source, R.id.tv_extra_count, "field 'mTvExtraCount'", TextView.class);
        target.mImgWarning = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'mImgWarning'", ImageView.class);
        target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
        target.mImgBrokenHeart = Utils.findRequiredViewAsType(source, R.id.img_broken_heart, "field 'mImgBrokenHeart'", ImageView.class);
        target.mImgTruck = Utils.findRequiredViewAsType(source, R.id.img_truck, "field 'mImgTruck'", ImageView.class);
        target.mOrderListItemTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.order_list_item_tv_selected_time, "field 'mOrderListItemTvSelectedTime'", TextView.class);
        // Looked up as a plain View without a type check, since the item view only sets its
        // background color.
        target.mOrderListItemQuick = Utils.findRequiredView(source, R.id.order_list_item_quick, "field 'mOrderListItemQuick'");
        target.mImgQuickOrder = Utils.findRequiredViewAsType(source, R.id.img_quick_order, "field 'mImgQuickOrder'", AppCompatImageView.class);
        target.subscriptionView = Utils.findRequiredView(source, R.id.subs_view, "field 'subscriptionView'");
        target.mCustomerSegmentation = Utils.findRequiredViewAsType(source, R.id.tv_customer_segmentation, "field 'mCustomerSegmentation'", TextView.class);
        target.mOrderListItemTvDeliveryOption = Utils.findRequiredViewAsType(source, R.id.order_list_item_tv_order_options, "field 'mOrderListItemTvDeliveryOption'", TextView.class);
        target.mOrderListItemTvRemainingTime = Utils.findRequiredViewAsType(source, R.id.order_list_item_tv_remaining_time, "field 'mOrderListItemTvRemainingTime'", TextView.class);
        target.mOrderListItemTvOrderCityState = Utils.findRequiredViewAsType(source, R.id.order_list_item_tv_order_city_state, "field 'mOrderListItemTvOrderCityState'", TextView.class);

        // Colors are read once per binding through ContextCompat from the source's context.
        Context context = source.getContext();
        target.colorOrange = ContextCompat.getColor(context, R.color.warning_orange);
        target.colorWhite = ContextCompat.getColor(context, R.color.white);
        target.colorPrimaryLight = ContextCompat.getColor(context, R.color.primary_light);
        target.colorAssertive = ContextCompat.getColor(context, R.color.assertive);
        target.colorTextDefault = ContextCompat.getColor(context, R.color.mGray900);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderListItemView target = this.view;
        // A second call throws, because the first call nulled the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.view = null;

        // Only view references are cleared; the color int fields keep their values.
        target.mOrderListItemTvOrderNumber = null;
        target.mOrderListItemTvOrderAddress = null;
        target.mImgWebsite = null;
        target.mTvExtraCount = null;
        target.mImgWarning = null;
        target.mImgPhoto = null;
        target.mImgBrokenHeart = null;
        target.mImgTruck = null;
        target.mOrderListItemTvSelectedTime = null;
        target.mOrderListItemQuick = null;
        target.mImgQuickOrder = null;
        target.subscriptionView = null;
        target.mCustomerSegmentation = null;
        target.mOrderListItemTvDeliveryOption = null;
        target.mOrderListItemTvRemainingTime = null;
        target.mOrderListItemTvOrderCityState = null;
    }
}
