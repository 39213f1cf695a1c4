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
