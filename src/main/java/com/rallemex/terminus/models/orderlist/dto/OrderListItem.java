package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * One row of the order list; the fields follow what OrderListItemView shows. Boxed flags stay
 * null when absent (Lombok getters getIsSlaBroken() and so on).
 */
@Data
@JsonObject
public class OrderListItem {
    @JsonField
    public Integer OrderProductId;

    @JsonField
    public Integer OrderNumber;

    @JsonField
    public String OrderCode;

    /**
     * Picks the site icon (ImageLoader.loadSiteIcon).
     */
    @JsonField
    public Integer WebsiteId;

    @JsonField
    public String OrderRegion;

    @JsonField
    public String CityState;

    /**
     * "A", "B" or "C"; anything else is not coloured.
     */
    @JsonField
    public String CustomerSegmentation;

    @JsonField
    public String DeliveryOption;

    @JsonField
    public String DeliveryTime;

    @JsonField
    public String CargoName;

    @JsonField
    public String RefundCode;

    /**
     * Milliseconds left; 0 or less hides the label.
     */
    @JsonField
    public long RemainingTime;

    /**
     * Number of further items of the order; shown as "+n" when positive.
     */
    @JsonField
    public int ExtraCount;

    @JsonField
    public Boolean IsSlaBroken;

    @JsonField
    public Boolean IsSlaConfirmed;

    @JsonField
    public Boolean IsSubscription;

    @JsonField
    public Boolean HasPhoto;

    /**
     * Shows the truck icon.
     */
    @JsonField
    public Boolean IsOnTransport;

    @JsonField
    public Boolean HasWarning;
}
