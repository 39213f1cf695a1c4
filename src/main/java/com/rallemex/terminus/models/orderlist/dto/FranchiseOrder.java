/*
 * One franchise order as parsed, made of its id and the products it contains.
 */
package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

import lombok.Data;

/**
 * One franchise order (FranchiseOrderListResponse.Orders).
 */
@Data
@JsonObject
public class FranchiseOrder {
    /**
     * Boxed, so it stays null when the JSON omits it, and unboxing it then throws
     * NullPointerException.
     */
    @JsonField
    public Integer OrderId;

    @JsonField
    public ArrayList<Product> Products;
}
