/*
 * Carries one position fix in degrees, built in NewGpsService.onLocationChanged from an android
 * Location.
 */
package com.rallemex.terminus.models.location;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A driver location, posted to InfoResponse.SessionKey.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class LocationRequest {
    /**
     * The all-args constructor takes latitude first, then longitude, matching the field order.
     */
    @JsonField
    public double Latitude;

    @JsonField
    public double Longitude;
}
