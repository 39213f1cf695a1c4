/*
 * Refunds one florist order product for a chosen reason; both ids go out as JSON numbers under
 * their field names.
 */
package com.rallemex.terminus.models.orderlist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppRefundFloristOrder.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class RefundFloristRequest {
    /**
     * The order product being refunded; the all-args constructor takes this id first, then the
     * reason id.
     */
    @JsonField
    public int OrderProductId;

    /**
     * Id of the chosen refund reason (FloristSelectionModel.getId()).
     */
    @JsonField
    public int RefundReasonId;
}
