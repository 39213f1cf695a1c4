/*
 * Carries the refund reasons a florist can pick from; each one is a FloristSelectionModel whose
 * Key is the numeric reason id.
 */
package com.rallemex.terminus.models.demand;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.rallemex.terminus.models.orderlist.dto.FloristSelectionModel;

import java.util.ArrayList;

import lombok.Data;

/**
 * Answer of AppGetFloristRefundReasons.
 */
@Data
@JsonObject
public class FloristRefundResponse {
    /**
     * The chosen entry's getId() goes into RefundFloristRequest.RefundReasonId.
     */
    @JsonField
    public ArrayList<FloristSelectionModel> RefundReasons;
}
