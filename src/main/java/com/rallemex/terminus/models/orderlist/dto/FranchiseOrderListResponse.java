/*
 * Holds a page of franchise orders with its count, total count and total price.
 */
package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

import lombok.Data;

@Data
@JsonObject
public class FranchiseOrderListResponse {

    /**
     * Boxed types keep absent keys as null instead of 0, so callers must null-check before
     * unboxing.
     */
    @JsonField
    public Integer Count;

    @JsonField
    public ArrayList<FranchiseOrder> Orders;

    @JsonField
    public Double TotalPrice;

    @JsonField
    public Integer TotalCount;
}
