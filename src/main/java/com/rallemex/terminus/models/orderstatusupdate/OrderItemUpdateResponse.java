package com.rallemex.terminus.models.orderstatusupdate;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of AppOrderItemUpdate and AppFloristStatusUpdate; no caller reads a member, so it holds
 * no fields.
 */
@Data
@JsonObject
public class OrderItemUpdateResponse {
}
