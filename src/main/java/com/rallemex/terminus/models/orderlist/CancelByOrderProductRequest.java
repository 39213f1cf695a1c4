package com.rallemex.terminus.models.orderlist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppBranchRequestCancelByOrderProduct.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class CancelByOrderProductRequest {
    /**
     * Sent as a decimal string (BranchDataManager.requestCancel).
     */
    @JsonField
    public String OrderProductId;
}
