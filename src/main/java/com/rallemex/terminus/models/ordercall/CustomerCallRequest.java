/*
 * Asks the backend to call the customer of one order product, sending only that product's id.
 */
package com.rallemex.terminus.models.ordercall;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppCustomerCall.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class CustomerCallRequest {
    /**
     * A primitive int, so a request built with the no-args constructor sends 0.
     */
    @JsonField
    public int OrderProductId;
}
