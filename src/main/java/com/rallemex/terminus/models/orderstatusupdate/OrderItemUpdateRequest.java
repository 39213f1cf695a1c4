/*
 * A flat status update for an order product: the new status, plus the optional car and delivery
 * details as top-level fields.
 */
package com.rallemex.terminus.models.orderstatusupdate;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppOrderItemUpdate. For florist orders BranchDataManager copies it into a
 * FloristUpdateRequest.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class OrderItemUpdateRequest {
    /**
     * OrderProductId and Status are primitives and send 0 when unset; the constructor follows the
     * field order.
     */
    @JsonField
    public int OrderProductId;

    @JsonField
    public int Status;

    /**
     * Boxed, unlike Status, so it can be null when no car is given.
     */
    @JsonField
    public Integer CarId;

    /**
     * These last three fields match DeliveredModel's fields one for one.
     */
    @JsonField
    public String ReceiverName;

    @JsonField
    public String DeliveryTime;

    @JsonField
    public String Note;
}
