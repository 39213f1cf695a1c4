/*
 * Wires the fragment's view fields and click listeners to views in the inflated layout, and undoes
 * that wiring in unbind. Required views are looked up by id and fail binding when absent. The
 * taken image and summary title are optional and may be left null. The four clickable views are
 * kept in fields so unbind can remove their listeners. The retake view is wired only when the
 * layout contains it.
 */
package com.rallemex.terminus.ui.orderdetail.topsummary;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.rallemex.codebase.views.BaseButton;
import com.rallemex.codebase.views.FrescoImageView;
import com.rallemex.terminus.BaseFragment_ViewBinding;
import com.rallemex.terminus.R;
import com.rallemex.terminus.views.OrderCountDownTimerView;
import com.rallemex.terminus.views.OrderSummaryView;

import unnamed.RefundClickListener;
import unnamed.DemandClickListener;
import unnamed.CallClickListener;
import unnamed.RetakeClickListener;
import androidx.annotation.UiThread;

public class OrderDetailTopSummaryFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Set in the constructor and nulled in unbind. Its null state marks the bindings as already
     * released.
     */
    public OrderDetailTopSummaryFragment target;

    public View floristRefundView;

    public View floristDemandView;

    public View callView;

    /**
     * Stays null when the layout has no retake view, which is why unbind checks it.
     */
    public View retakeView;

    @UiThread
    public OrderDetailTopSummaryFragment_ViewBinding(final OrderDetailTopSummaryFragment target, View source) {
        // The base binding handles the base fragment's fields before this class binds its own.
        super(target, source);

        this.target = target;

        // Optional lookups return null for a missing id, which matches the fields marked Nullable
        // in the fragment.
        target.mOrderDetailImgTaken = Utils.findOptionalViewAsType(source, R.id.order_detail_img_taken, "field 'mOrderDetailImgTaken'", FrescoImageView.class);
        target.mOrderDetailImg = Utils.findRequiredViewAsType(source, R.id.order_detail_image, "field 'mOrderDetailImg'", FrescoImageView.class);
        target.mOrderDetailOrderSummary = Utils.findRequiredViewAsType(source, R.id.order_detail_order_summary, "field 'mOrderDetailOrderSummary'", OrderSummaryView.class);
        target.mOrderCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.order_detail_order_countdown_view, "field 'mOrderCountDownTimerView'", OrderCountDownTimerView.class);
        target.mFloristBtnContainer = Utils.findRequiredViewAsType(source, R.id.florist_btn_container, "field 'mFloristBtnContainer'", LinearLayout.class);

        // A missing view fails binding here, and castView then checks the type. The description
        // string names the field and method in the resulting error.
        View view2131230888 = Utils.findRequiredView(source, R.id.florist_refund_btn, "field 'mFloristRefundBtn' and method 'onClickFloristRefund'");
        target.mFloristRefundBtn = Utils.castView(view2131230888, R.id.florist_refund_btn, "field 'mFloristRefundBtn'", Button.class);
        // Kept so unbind can remove this listener after the fragment's fields are cleared.
        floristRefundView = view2131230888;
        view2131230888.setOnClickListener(new RefundClickListener(this, target));

        View view2131230887 = Utils.findRequiredView(source, R.id.florist_demand_btn, "field 'mFloristDemandBtn' and method 'onClickFloristDemand'");
        target.mFloristDemandBtn = Utils.castView(view2131230887, R.id.florist_demand_btn, "field 'mFloristDemandBtn'", Button.class);
        floristDemandView = view2131230887;
        view2131230887.setOnClickListener(new DemandClickListener(this, target));

        target.mOrderSummaryTitle = Utils.findOptionalViewAsType(source, R.id.order_summary_title, "field 'mOrderSummaryTitle'", LinearLayout.class);

        // The call button is looked up as required, so a layout without it fails binding even
        // though the click handler is marked optional.
        View view2131231074 = Utils.findRequiredView(source, R.id.order_detail_call_btn, "field 'callBtn'");
        target.callBtn = Utils.castView(view2131231074, R.id.order_detail_call_btn, "field 'callBtn'", BaseButton.class);
        callView = view2131231074;
        view2131231074.setOnClickListener(new CallClickListener(this, target));

        // Plain findViewById returns null for a missing id, so the retake listener and retakeView
        // are only set when the view exists.
        View view2131231085 = source.findViewById(R.id.order_detail_img_retake);
        if (view2131231085 != null) {
            retakeView = view2131231085;
            view2131231085.setOnClickListener(new RetakeClickListener(this, target));
        }
    }

    @Override
    public void unbind() {

        OrderDetailTopSummaryFragment target = this.target;
        // A second unbind call throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderDetailImgTaken = null;
        target.mOrderDetailImg = null;
        target.mOrderDetailOrderSummary = null;
        target.mOrderCountDownTimerView = null;
        target.mFloristBtnContainer = null;
        target.mFloristRefundBtn = null;
        target.mFloristDemandBtn = null;
        target.mOrderSummaryTitle = null;
        target.callBtn = null;

        // Removing the listeners drops their references to this binding and to the fragment.
        floristRefundView.setOnClickListener(null);
        floristRefundView = null;
        floristDemandView.setOnClickListener(null);
        floristDemandView = null;
        callView.setOnClickListener(null);
        callView = null;
        // Guarded because the retake view may never have been found.
        if (this.retakeView != null) {
            retakeView.setOnClickListener(null);
            retakeView = null;
        }

        // Called last, so the base binding is released after this class's own fields.
        super.unbind();
    }
}
