/*
 * Sends the user's current position as a latitude and longitude pair, under JSON keys equal to the
 * field names.
 */
package com.rallemex.terminus.models.location;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppUserTracking.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class UserTrackingRequest {
    /**
     * A primitive double, so a request built with the no-args constructor sends 0.0.
     */
    @JsonField
    public double Latitude;

    @JsonField
    public double Longitude;
}
