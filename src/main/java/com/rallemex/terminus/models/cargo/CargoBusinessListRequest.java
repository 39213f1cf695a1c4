/*
 * Request body naming the one order item whose cargo firms are wanted.
 */
package com.rallemex.terminus.models.cargo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppGetCargoBusinessListByOrderItemId.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class CargoBusinessListRequest {
    /**
     * Sent under the JSON key OrderItemId, the field's own name.
     */
    @JsonField
    public int OrderItemId;
}
