/*
 * Pairs an order product with the coordinates where it was handed over, sent as three JSON fields
 * of the same names.
 */
package com.rallemex.terminus.models.location;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppOrderDelivered: where an order product was delivered.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class OrderDeliveredLocationRequest {
    /**
     * A primitive, so an unset id goes out as 0.
     */
    @JsonField
    public int OrderProductId;

    /**
     * In degrees; the all-args constructor takes the id, then latitude, then longitude.
     */
    @JsonField
    public double Latitude;

    @JsonField
    public double Longitude;
}
