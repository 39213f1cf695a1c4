/*
 * Carries an order item id, an image type code and a path for an upload result sent as JSON.
 */
package com.rallemex.terminus.models.imageupload;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

@Data
@JsonObject
public class ImageUploadResultRequest
{
    @JsonField
    public int OrderItemId;

    @JsonField
    public int ImageType;

    @JsonField
    public String Path;

    public ImageUploadResultRequest(int orderItemId, int imageType, String path)
    {
        this.OrderItemId = orderItemId;
        this.ImageType = imageType;
        this.Path = path;
    }

    /**
     * The mapper needs this to create an empty instance before it sets each field.
     */
    public ImageUploadResultRequest()
    {
    }
}
