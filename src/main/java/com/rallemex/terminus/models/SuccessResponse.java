package com.rallemex.terminus.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Payload of the endpoints that only report success; the envelope's IsSuccess and Message carry
 * the outcome, so it holds no fields of its own.
 */
@Data
@JsonObject
public class SuccessResponse {
}
