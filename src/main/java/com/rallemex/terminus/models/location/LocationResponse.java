package com.rallemex.terminus.models.location;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of the driver location post; no caller reads a member, so it holds no fields.
 */
@Data
@JsonObject
public class LocationResponse {
}
