/*
 * Shows the top of an order detail screen: one or two images, an order summary, a countdown, a
 * call button and florist refund and demand buttons. newInstance stores the display flags and
 * product id as arguments, and onAttach copies them into fields that pick the layout and gate what
 * is shown. initViews hands the presenter the host OrderDetailActivity's order detail observable
 * and sets the first visibilities. The OrderDetailTopSummaryView methods then fill in images,
 * summary and remaining time. Clicks go to the host activity, and retake clicks go to the
 * attaching context as an OnRetakeListener, so the host must be both.
 */
package com.rallemex.terminus.ui.orderdetail.topsummary;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.codebase.views.BaseButton;
import com.rallemex.codebase.views.FrescoImageView;
import com.rallemex.terminus.BaseFragment;
import com.rallemex.terminus.R;
import com.rallemex.terminus.models.orderlist.dto.OrderDetailItem;
import com.rallemex.terminus.ui.orderdetail.OrderDetailActivity;
import com.rallemex.terminus.views.OrderCountDownTimerView;
import com.rallemex.terminus.views.OrderSummaryView;

import androidx.annotation.Nullable;
import unnamed.ListenerValidator;
import unnamed.OrderDetailTopSummaryView;
import unnamed.OrderDetailTopSummaryPresenter;
import unnamed.BundleChecker;
import javax.inject.Inject;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class OrderDetailTopSummaryFragment extends BaseFragment implements OrderDetailTopSummaryView {


    @BindView(R.id.order_detail_image)
    public FrescoImageView mOrderDetailImg;

    @Nullable
    @BindView(R.id.order_detail_img_taken)
    public FrescoImageView mOrderDetailImgTaken;

    @BindView(R.id.order_detail_order_summary)
    public OrderSummaryView mOrderDetailOrderSummary;

    @BindView(R.id.order_detail_order_countdown_view)
    public OrderCountDownTimerView mOrderCountDownTimerView;

    @BindView(R.id.florist_btn_container)
    public LinearLayout mFloristBtnContainer;

    @BindView(R.id.florist_refund_btn)
    public Button mFloristRefundBtn;

    @BindView(R.id.florist_demand_btn)
    public Button mFloristDemandBtn;

    @Nullable
    @BindView(R.id.order_summary_title)
    public LinearLayout mOrderSummaryTitle;

    @BindView(R.id.order_detail_call_btn)
    public BaseButton callBtn;

    @Inject
    public OrderDetailTopSummaryPresenter presenter;

    /**
     * Holds the context captured in onAttach until onDetach clears it, and onRetakeClick calls
     * through it.
     */
    public OnRetakeListener listener;

    public static final String SHOW_TWO_LAYOUT_KEY = "SHOW_TWO_LAYOUT";
    public static final String PRODUCT_ID_KEY = "PRODUCT_ID";
    public static final String SHOW_CALL_BUTTON_KEY = "SHOW_CALL_BUTTON";
    public static final String SHOW_FLORIST_BUTTON_KEY = "SHOW_FLORIST_BUTTON";
    public static final String IS_FLORIST_KEY = "IS_FLORIST";

    /**
     * These four flags start false and keep those values until onAttach overwrites them from the
     * arguments.
     */
    public boolean showTwoLayout = false;
    public boolean showCallButton = false;
    public boolean showFloristButton = false;
    public boolean isFlorist = false;
    /**
     * Falls back to 0 when the arguments hold no product id, because getInt is read without an
     * explicit default.
     */
    public int productId;

    /**
     * The flags are stored in the arguments bundle under the *_KEY constants, and onAttach reads
     * them back with the same keys.
     */
    public static OrderDetailTopSummaryFragment newInstance(int productId, boolean showTwoLayout, boolean showCallButton, boolean showFloristButton, boolean isFlorist) {

        final OrderDetailTopSummaryFragment fragment = new OrderDetailTopSummaryFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_TWO_LAYOUT_KEY, showTwoLayout);
        args.putBoolean(SHOW_CALL_BUTTON_KEY, showCallButton);
        args.putBoolean(SHOW_FLORIST_BUTTON_KEY, showFloristButton);
        args.putBoolean(IS_FLORIST_KEY, isFlorist);
        args.putInt(PRODUCT_ID_KEY, productId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Drops the retake listener that onAttach stored.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public int getLayoutId() {
        // showTwoLayout defaults to false, so the one-image layout is chosen unless onAttach has
        // already read the flag.
        return showTwoLayout ? R.layout.order_detail_two_image_and_summary : R.layout.order_detail_one_image_and_summary;
    }

    @Override
    public void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    public BasePresenter<OrderDetailTopSummaryView> getPresenter() {
        return presenter;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // Assumes the host activity is an OrderDetailActivity. The cast throws otherwise.
        presenter.setOrderDetailObservable(((OrderDetailActivity) getActivity()).getOrderDetailObservable());
        // Uses GONE rather than INVISIBLE, so a hidden call button takes no space in the layout.
        setCallVisible(showCallButton);
        // Sets only the first state of the florist container, and setOrderDetail later narrows it
        // by order status.
        ViewUtils.setVisible(mFloristBtnContainer, showFloristButton);
    }

    @OnClick(R.id.florist_refund_btn)
    public void onClickFloristRefund() {
        ((OrderDetailActivity) getActivity()).onClickFloristRefund();
    }

    @OnClick(R.id.florist_demand_btn)
    public void onClickFloristDemand() {
        ((OrderDetailActivity) getActivity()).onClickFloristDemand();
    }

    @Optional
    @OnClick(R.id.order_detail_call_btn)
    public void onClickCall() {
        ((OrderDetailActivity) getActivity()).onClickCall();
    }

    @Override
    public void setOrderImage(String imageUrl) {
        // An empty URL leaves whatever image is already shown in place.
        if (StringUtils.isNotEmpty(imageUrl)) {
            mOrderDetailImg.setImageUrl(imageUrl);
        }
    }

    @Override
    public void setOrderDetail(OrderDetailItem orderDetailItem) {

        // Update Order Summary with given data
        mOrderDetailOrderSummary.setData(orderDetailItem);

        // The summary title is bound as optional, so it is null in a layout that lacks it.
        if (mOrderSummaryTitle != null) {
            ViewUtils.setVisible(mOrderSummaryTitle, showTwoLayout);
        }

        // Florist actions are only offered where showFloristButton allows them, for status codes 2 and 3
        if (showFloristButton && orderDetailItem.getStatus() != null && (orderDetailItem.getStatus().getCode() == 2 || orderDetailItem.getStatus().getCode() == 3)) {

            // For example, with showFloristButton true, a status code of 3 shows the container,
            // while code 1 or a null status hides it. This overrides what initViews set.
            mFloristBtnContainer.setVisibility(View.VISIBLE);

        } else {

            mFloristBtnContainer.setVisibility(View.GONE);

        }
    }

    @Override
    public void setTakenImage(String imageUrl) {

        // The taken-image view is bound as optional, so the call is skipped when the current
        // layout has no such view.
        if (StringUtils.isNotEmpty(imageUrl) && BundleChecker.isNotNull(mOrderDetailImgTaken)) {
            mOrderDetailImgTaken.setAspectRatio(0.91f);
            mOrderDetailImgTaken.setImageUrl(imageUrl);
        }
    }

    @Optional
    @OnClick(R.id.order_detail_img_retake)
    public void onRetakeClick() {
        // Forwards to the context that onAttach stored as the retake listener.
        listener.onRetake();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException when the host context does not implement OnRetakeListener.
        OnRetakeListener retakeListener = (OnRetakeListener) context;
        ListenerValidator.validate(retakeListener);
        this.listener = retakeListener;

        // The arguments are expected to come from newInstance; a missing key falls back to false,
        // or to 0 for the product id.
        Bundle bundle = getArguments();
        showTwoLayout = bundle.getBoolean(SHOW_TWO_LAYOUT_KEY, false);
        showCallButton = bundle.getBoolean(SHOW_CALL_BUTTON_KEY, false);
        showFloristButton = bundle.getBoolean(SHOW_FLORIST_BUTTON_KEY, false);
        isFlorist = bundle.getBoolean(IS_FLORIST_KEY, false);
        productId = bundle.getInt(PRODUCT_ID_KEY);
    }

    @Override
    public void setRemainingTime(long remainingTime) {

        // Florist users get no countdown update, so the timer view keeps its previous state.
        if(!isFlorist) {
            mOrderCountDownTimerView.setData(remainingTime);
        }

    }

    /**
     * Implemented by the context the fragment attaches to, as onAttach requires.
     */
    public interface OnRetakeListener {
        void onRetake();
    }

    /**
     * Public, so callers beyond initViews can toggle the call button after the view is bound.
     */
    public void setCallVisible(boolean isVisible) {
        callBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
