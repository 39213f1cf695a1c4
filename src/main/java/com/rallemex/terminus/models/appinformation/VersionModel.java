package com.rallemex.terminus.models.appinformation;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of the version check (api/Common/Version?version=...). No caller reads a member yet, so
 * it holds no fields.
 */
@Data
@JsonObject
public class VersionModel {
}
