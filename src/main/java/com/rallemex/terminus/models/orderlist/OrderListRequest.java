/*
 * Holds the order-list query with store, status, page, date range and product ids; Lombok
 * generates the accessors and constructors that the JSON mapper calls.
 */
package com.rallemex.terminus.models.orderlist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonObject
public class OrderListRequest {

    @JsonField
    public int storeId;
    @JsonField
    public int orderStatus;
    @JsonField
    public int page;
    @JsonField
    public String startDate;
    @JsonField
    public String endDate;
    /**
     * Starts as an empty list, so a new request serializes "OrderProductIds":[] unless it is set
     * to null.
     */
    @JsonField(name = {"OrderProductIds"})
    public List<Integer> OrderProductIds = new ArrayList<Integer>();

}
