/*
 * Holds one image attached to an order item, with its URL, approval flag, process reason and
 * description.
 */
package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

@Data
@JsonObject
public class OrderItemImage {

    @JsonField(name = {"ImageUrl"})
    public String ImageUrl;
    /**
     * Boxed so that "not yet decided" (null) differs from a rejection (false).
     */
    @JsonField(name = {"IsApprove"})
    public Boolean IsApprove;
    @JsonField(name = {"ProcessReasonName"})
    public String ProcessReasonName;
    @JsonField(name = {"Description"})
    public String Description;
}
