/*
 * Wraps the scanned QR code text as the only JSON field sent for checking.
 */
package com.rallemex.terminus.models.franchise;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppCheckQrCode.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class AppCheckQrCodeRequest {
    /**
     * The JSON key is the field name, so renaming the field changes the request body.
     */
    @JsonField
    public String QrCode;
}
