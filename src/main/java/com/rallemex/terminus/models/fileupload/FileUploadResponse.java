package com.rallemex.terminus.models.fileupload;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of the multipart AppImageUpload.
 */
@Data
@JsonObject
public class FileUploadResponse {
    /**
     * Where the server stored the uploaded file.
     */
    @JsonField
    public String Path;
}
