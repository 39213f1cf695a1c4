package com.rallemex.terminus.models.franchise;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of AppCheckQrCode; the envelope's IsSuccess and Message tell whether the code is valid.
 * No caller reads a member, so it holds no fields.
 */
@Data
@JsonObject
public class CheckQrCodeResponse {
}
