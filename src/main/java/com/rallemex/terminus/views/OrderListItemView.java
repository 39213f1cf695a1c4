/*
 * Displays one order row in a list. The layout is inflated into this ConstraintLayout and its
 * child views and colors are bound; callers then push order data in through the setters, each of
 * which sets text on or shows or hides a child view. The view also keeps three values it never
 * displays: the branch and florist flags and the order product id, which callers read back through
 * the getters. Two pairs of setters share a label: setCargoName and setDeliveryOption, and
 * setDeliveryTime and setRefund. In each pair, whichever runs last decides the text and
 * visibility.
 */
package com.rallemex.terminus.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallemex.terminus.R;

import java.util.concurrent.TimeUnit;

import unnamed.BooleanUtils;
import unnamed.BundleChecker;
import unnamed.ImageLoader;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class OrderListItemView extends ConstraintLayout {
  @BindColor(R.color.warning_orange) public int colorOrange;
  @BindColor(R.color.white) public int colorWhite;
  @BindColor(R.color.primary_light) public int colorPrimaryLight;
  @BindColor(R.color.assertive) public int colorAssertive;
  @BindColor(R.color.mGray900) public int colorTextDefault;

  @BindView(R.id.order_list_item_tv_order_number) public TextView mOrderListItemTvOrderNumber;
  @BindView(R.id.order_list_item_tv_order_address) public TextView mOrderListItemTvOrderAddress;
  @BindView(R.id.img_website) public AppCompatImageView mImgWebsite;
  @BindView(R.id.tv_extra_count) public TextView mTvExtraCount;
  @BindView(R.id.img_warning) public ImageView mImgWarning;
  @BindView(R.id.img_photo) public ImageView mImgPhoto;
  @BindView(R.id.img_broken_heart) public ImageView mImgBrokenHeart;
  @BindView(R.id.img_truck) public ImageView mImgTruck;
  @BindView(R.id.order_list_item_tv_selected_time) public TextView mOrderListItemTvSelectedTime;
  @BindView(R.id.order_list_item_quick) public View mOrderListItemQuick;
  @BindView(R.id.img_quick_order) public AppCompatImageView mImgQuickOrder;
  @BindView(R.id.subs_view) public View subscriptionView;
  @BindView(R.id.tv_customer_segmentation) public TextView mCustomerSegmentation;
  @BindView(R.id.order_list_item_tv_order_options) public TextView mOrderListItemTvDeliveryOption;
  @BindView(R.id.order_list_item_tv_remaining_time) public TextView mOrderListItemTvRemainingTime;
  @BindView(R.id.order_list_item_tv_order_city_state) public TextView mOrderListItemTvOrderCityState;

  /**
   * Kept only for callers of isBranch, isFlorist and getOrderProductId; no setter here reads them.
   */
  public boolean branch;
  public boolean florist;
  /**
   * Written by both setId and setOrderInfo, so the later of the two calls wins.
   */
  public int orderProductId;

  public OrderListItemView(Context context) {
    super(context);
    initView(context);
  }

  public OrderListItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public OrderListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public void setWebsiteIcon(Integer resId) {
    ImageLoader.loadSiteIcon(resId, mImgWebsite);
  }

  /**
   * @return Whether the order is florist.
   */
  public boolean isFlorist() {
    return florist;
  }

  public void setPhotoVisible(boolean photoVisible) {
    ViewUtils.showOrHide(mImgPhoto, View.GONE, photoVisible);
  }

  public int getOrderProductId() {
    return orderProductId;
  }

  public void setBranch(boolean branch) {
    this.branch = branch;
  }

  /**
   * Formats the name into the cargo_branch_name string. When hasText fails, the label is hidden
   * and its previous text stays in place.
   */
  public void setCargoName(String cargoName) {
    if (StringUtils.hasText(cargoName)) {
      ViewUtils.setText(
          mOrderListItemTvDeliveryOption, getContext().getString(R.string.cargo_branch_name, cargoName)
      );
    }

    ViewUtils.setVisible(mOrderListItemTvDeliveryOption, StringUtils.hasText(cargoName));
  }

  /**
   * The text is the city_state string, a colon and the value. Without text the label is set to
   * GONE and takes no space.
   */
  public void setCityState(String orderCityState) {
    if (StringUtils.hasText(orderCityState)) {
      mOrderListItemTvOrderCityState.setVisibility(VISIBLE);
      mOrderListItemTvOrderCityState.setText(
          getContext().getString(R.string.city_state) + ": " + orderCityState
      );
    } else {
      mOrderListItemTvOrderCityState.setVisibility(GONE);
    }
  }

  /**
   * Maps the grades A, B and C to an index, then to green, dark blue and energized backgrounds.
   * Any other non-empty value matches neither switch, so the label keeps the visibility and text
   * it had before. Only empty or null input hides it.
   */
  public void setCustomerSegmentation(@Nullable String segmentation) {
    if (!TextUtils.isEmpty(segmentation)) {
      int segmentIndex = -1;
      switch (segmentation) {
        case "A":
          segmentIndex = 0;
          break;
        case "B":
          segmentIndex = 1;
          break;
        case "C":
          segmentIndex = 2;
          break;
      }

      switch (segmentIndex) {
        case 0:
          setSegmentationStyle(R.color.green, segmentation);
          break;
        case 1:
          setSegmentationStyle(R.color.darkBlueNormal, segmentation);
          break;
        case 2:
          setSegmentationStyle(R.color.energized, segmentation);
          break;
      }
    } else {
      mCustomerSegmentation.setVisibility(GONE);
    }
  }

  /**
   * Shares mOrderListItemTvDeliveryOption with setCargoName, so calling both shows only the last
   * call's text and visibility.
   */
  public void setDeliveryOption(String deliveryOption) {
    if (StringUtils.hasText(deliveryOption)) {
      ViewUtils.setText(
          mOrderListItemTvDeliveryOption, getContext().getString(R.string.delivered_option, deliveryOption)
      );
    }

    ViewUtils.setVisible(mOrderListItemTvDeliveryOption, StringUtils.hasText(deliveryOption));
  }

  /**
   * Shares mOrderListItemTvSelectedTime with setRefund; the later call decides what the label
   * shows.
   */
  public void setDeliveryTime(String deliveryTime) {
    if (StringUtils.hasText(deliveryTime)) {
      ViewUtils.setText(
          mOrderListItemTvSelectedTime, getContext().getString(R.string.delivered_time, deliveryTime)
      );
    }

    ViewUtils.setVisible(mOrderListItemTvSelectedTime, StringUtils.hasText(deliveryTime));
  }

  public void setFlorist(boolean florist) {
    this.florist = florist;
  }

  /**
   * Records the order product id only. super.setId is not called, so the view's own id stays as it
   * was.
   */
  @Override
  public void setId(int orderProductId) {
    this.orderProductId = orderProductId;
  }

  public void setIsSubscription(boolean isSubscription) {
    if (isSubscription) {
      subscriptionView.setVisibility(View.VISIBLE);
    } else {
      subscriptionView.setVisibility(View.GONE);
    }
  }

  /**
   * There is no empty check here: the region is formatted into orderlist_item_orderregion as
   * given, and the address label's visibility is untouched.
   */
  public void setOrderRegion(String orderRegion) {
    ViewUtils.setText(
        mOrderListItemTvOrderAddress, getContext().getString(R.string.orderlist_item_orderregion, orderRegion)
    );
  }

  public void setRefund(String refundCode) {
    if (StringUtils.hasText(refundCode)) {
      ViewUtils.setText(mOrderListItemTvSelectedTime, getContext().getString(R.string.refund_code, refundCode));
    }

    ViewUtils.setVisible(mOrderListItemTvSelectedTime, StringUtils.hasText(refundCode));
  }

  /**
   * Zero or negative milliseconds hide the label. Otherwise each unit is the total in that unit
   * minus the whole larger units, and only hours, minutes and seconds are printed.
   */
  public void setRemainingTime(long remainingTime) {
    if (remainingTime <= 0) {
      mOrderListItemTvRemainingTime.setVisibility(GONE);
    } else {
      mOrderListItemTvRemainingTime.setVisibility(VISIBLE);
      long days = TimeUnit.MILLISECONDS.toDays(remainingTime);
      // Example: 90061000 ms gives days = 1, hours = 25 − 24 = 1, minutes = 1501 − 1500 = 1 and
      // seconds = 90061 − 90060 = 1. The label reads 01:01:01, and the day is not shown.
      long hours = TimeUnit.MILLISECONDS.toHours(remainingTime) - TimeUnit.DAYS.toHours(days);
      long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime)
          - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingTime));
      long seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime)
          - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingTime));
      String remainingText = getContext().getString(
          R.string.remaining_time, String.format("%02d:%02d:%02d", hours, minutes, seconds)
      );
      mOrderListItemTvRemainingTime.setText(remainingText);
    }
  }

  /**
   * @return Whether the order is branch.
   */
  public boolean isBranch() {
    return branch;
  }

  /**
   * A count of 3 shows "+3"; zero or a negative count hides the badge.
   */
  public void setExtraCount(int extraCount) {
    if (extraCount > 0) {
      ViewUtils.showOrHide(mTvExtraCount, View.GONE, true);
      ViewUtils.setText(mTvExtraCount, "+" + extraCount);
    } else {
      ViewUtils.showOrHide(mTvExtraCount, View.GONE, false);
    }
  }

  /**
   * A null isSlaBroken leaves all three views unchanged, and the unboxing below runs only after
   * that check. A broken SLA gives an orange background. Otherwise a true isSlaConfirmed gives
   * primary light, and false or null gives assertive.
   */
  public void setQuickOrderState(Boolean isSlaBroken, Boolean isSlaConfirmed) {
    if (BundleChecker.isNotNull(isSlaBroken)) {
      ViewUtils.setVisible(mImgBrokenHeart, isSlaBroken);
      mImgQuickOrder.setVisibility(isSlaBroken ? VISIBLE : GONE);
      mOrderListItemQuick.setBackgroundColor(
          isSlaBroken ? colorOrange : BooleanUtils.isTrue(isSlaConfirmed) ? colorPrimaryLight : colorAssertive
      );
    }
  }

  public void setTruckVisible(boolean truckVisible) {
    ViewUtils.showOrHide(mImgTruck, View.GONE, truckVisible);
  }

  /**
   * Unlike setQuickOrderState, this only toggles the heart icon and leaves the quick-order badge
   * and background alone.
   */
  public void setBrokenHeartVisible(Boolean isSlaBroken) {
    ViewUtils.showOrHide(mImgBrokenHeart, View.GONE, BooleanUtils.isTrue(isSlaBroken));
  }

  /**
   * Unboxes id into orderProductId, so a null id throws NullPointerException before any text is
   * set. The id, order number and code then fill the orderlist_item_orderno string.
   */
  public void setOrderInfo(Integer id, Integer orderNumber, String orderCode) {
    this.orderProductId = id;

    ViewUtils.setText(
        mOrderListItemTvOrderNumber, getContext().getString(R.string.orderlist_item_orderno, id, orderNumber, orderCode)
    );
  }

  public void setWarningVisible(boolean warningVisible) {
    ViewUtils.showOrHide(mImgWarning, View.GONE, warningVisible);
  }

  /**
   * Inflates order_list_item_view into this view first, so the bind step can find the child ids
   * and resolve the colors. Every constructor runs this, and the setters rely on the bound fields
   * being set.
   */
  private void initView(Context context) {
    inflate(context, R.layout.order_list_item_view, this);
    ButterKnife.bind(this);
  }

  /**
   * Shows the label and tints its background only if it is a shape, gradient or color drawable. Other
   * drawables keep their color while the text still changes.
   */
  private void setSegmentationStyle(@ColorRes int bgColor, String segmentationType) {
    mCustomerSegmentation.setVisibility(VISIBLE);
    mCustomerSegmentation.setText(segmentationType);
    Drawable background = mCustomerSegmentation.getBackground();
    if (background instanceof ShapeDrawable) {
      ((ShapeDrawable) background).getPaint().setColor(ContextCompat.getColor(getContext(), bgColor));
    } else if (background instanceof GradientDrawable) {
      ((GradientDrawable) background).setColor(ContextCompat.getColor(getContext(), bgColor));
    } else if (background instanceof ColorDrawable) {
      ((ColorDrawable) background).setColor(ContextCompat.getColor(getContext(), bgColor));
    }
  }
}
