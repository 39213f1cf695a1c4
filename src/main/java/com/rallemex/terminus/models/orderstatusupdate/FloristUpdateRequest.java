/*
 * Sets a florist order product's status, with nested objects for the car the order goes in and for
 * the delivery details.
 */
package com.rallemex.terminus.models.orderstatusupdate;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppFloristStatusUpdate.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class FloristUpdateRequest {
    /**
     * The two ints are primitives, so unset values are sent as 0.
     */
    @JsonField
    public int OrderProductId;

    @JsonField
    public int Status;

    /**
     * Nested objects that stay null unless set, unlike the two ints above.
     */
    @JsonField
    public InFloristCarModel InFloristCar;

    @JsonField
    public DeliveredModel Delivered;
}
