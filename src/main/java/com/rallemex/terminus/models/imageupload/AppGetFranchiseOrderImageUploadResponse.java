package com.rallemex.terminus.models.imageupload;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of AppGetFranchiseOrderImageUploadResult; the envelope carries the outcome, and no
 * caller reads a member, so it holds no fields.
 */
@Data
@JsonObject
public class AppGetFranchiseOrderImageUploadResponse {
}
