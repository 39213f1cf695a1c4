/*
 * Holds one page of order-list results and the paging totals read from JSON.
 */
package com.rallemex.terminus.models.orderlist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.rallemex.terminus.models.orderlist.dto.OrderListItem;

import java.util.ArrayList;

import lombok.Data;

@Data
@JsonObject
public class OrderListResponse {

    /**
     * The list is filled from whichever of the two keys the JSON carries; it stays null if neither
     * is present.
     */
    @JsonField(name = {"OrderItemList", "OrderListItems"})
    public ArrayList<OrderListItem> OrderListItems;

    @JsonField
    public int PageCount;

    @JsonField
    public int TotalCount;
}
