package com.rallemex.terminus.models.imageupload;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppGetFranchiseOrderImageUploadResult.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class AppGetFranchiseOrderImageUploadRequest {
    /**
     * FranchiseOrder.OrderId of the order the image belongs to.
     */
    @JsonField
    public int OrderId;

    @JsonField
    public String Path;
}
