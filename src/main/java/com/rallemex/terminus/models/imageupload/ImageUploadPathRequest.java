/*
 * Asks for the upload URL of one order item's image, which comes back as an
 * ImageUploadPathResponse.
 */
package com.rallemex.terminus.models.imageupload;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppGetImageUploadPath.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class ImageUploadPathRequest {
    /**
     * A primitive int, so a request built with the no-args constructor sends 0.
     */
    @JsonField
    public int OrderItemId;
}
