/*
 * Carries one order item id as JSON; Lombok supplies the no-argument constructor for parsing and
 * the one-argument constructor callers use.
 */
package com.rallemex.terminus.models.cartimes;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppGetCarTimesByOrderItemId; built as new CarTimesRequest(orderItemId).
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class CarTimesRequest {
    /**
     * An int, so a request built without an id sends 0.
     */
    @JsonField
    public int OrderItemId;
}
