package com.rallemex.terminus.models.imageupload;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of the multipart order item image upload.
 */
@Data
@JsonObject
public class OrderItemImageUploadResponse {
    /**
     * Where the server stored the file; reported back through ImageUploadResultRequest.Path.
     */
    @JsonField
    public String Path;
}
