package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of AppCheckDeliverOrder: whether the order may be delivered as it is.
 */
@Data
@JsonObject
public class OrderItemUpdate {
    /**
     * Named Correct so Lombok gives isCorrect(); the JSON key is IsCorrect. False asks the driver
     * to confirm the delivery.
     */
    @JsonField(name = "IsCorrect")
    public boolean Correct;
}
