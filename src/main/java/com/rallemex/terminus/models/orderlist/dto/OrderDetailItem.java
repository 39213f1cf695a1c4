package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One order product in detail.
 */
@Data
@JsonObject
public class OrderDetailItem {
    @JsonField
    public Integer OrderProductId;

    @JsonField
    public Integer OrderNumber;

    /**
     * Picks the site icon (OrderSummaryView).
     */
    @JsonField
    public Integer WebsiteId;

    /**
     * May be null; codes 2 and 3 offer the florist actions.
     */
    @JsonField
    public Status Status;

    @JsonField
    public ArrayList<Product> Products;

    @JsonField
    public DeliveryInfo DeliveryInfo;

    @JsonField
    public ArrayList<OrderItemImage> Images;

    /**
     * How the order goes out, e.g. "Express" (a quick order: photographed before it leaves) or
     * "Cargo" (handed to a cargo firm).
     */
    @JsonField
    public String DeliveryOption;

    /**
     * The customer's phones; a Type 2 entry holds the order product id the backend calls for.
     */
    @JsonField
    public ArrayList<Phone> Phones;

    /**
     * Null until the order is delivered.
     */
    @JsonField
    public String ReceiverName;

    /**
     * A driver's cancel request is open (AppBranchRequestCancelByOrderProduct).
     */
    @JsonField
    public Boolean CancelRequested;

    /**
     * The delivery address's position; null when unknown (no navigation then).
     */
    @JsonField
    public Double Latitude;

    @JsonField
    public Double Longitude;

    /**
     * An order status: its code and its display name.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @JsonObject
    public static class Status {
        @JsonField
        public int Code;

        @JsonField
        public String Name;
    }
}
