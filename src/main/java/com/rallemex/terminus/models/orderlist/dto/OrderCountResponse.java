package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of AppGetOrderItemStatus: the order counts for a website and status.
 */
@Data
@JsonObject
public class OrderCountResponse {
    @JsonField
    public int OrderCount;

    @JsonField
    public int DeliveredOrderCount;
}
