package com.rallemex.terminus.models.imageupload;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of AppGetImageUploadPath and AppGetFranchiseOrderImageUploadPath.
 */
@Data
@JsonObject
public class ImageUploadPathResponse {
    /**
     * Where the image file is to be uploaded.
     */
    @JsonField
    public String Url;
}
