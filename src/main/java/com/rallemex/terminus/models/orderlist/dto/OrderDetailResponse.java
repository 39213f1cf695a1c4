package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of AppGetOrderItemDetail and AppFloristOrderDetail.
 */
@Data
@JsonObject
public class OrderDetailResponse {
    /**
     * Left null when the answer lacks the OrderDetail key.
     */
    @JsonField
    public OrderDetailItem OrderDetail;
}
