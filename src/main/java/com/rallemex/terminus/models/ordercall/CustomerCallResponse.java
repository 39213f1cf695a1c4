package com.rallemex.terminus.models.ordercall;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of AppCustomerCall; no caller reads a member, so it holds no fields.
 */
@Data
@JsonObject
public class CustomerCallResponse {
}
