package com.rallemex.terminus.models.imageupload;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of AppGetImageUploadResult.
 */
@Data
@JsonObject
public class ImageUploadResultResponse {
    /**
     * Address of the saved image, to show as the taken image.
     */
    @JsonField
    public String ImageUrl;
}
