package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The order counts the home screen shows.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class OrderItemCount {
    /**
     * Orders to be delivered.
     */
    @JsonField
    public int OrderCount;

    @JsonField
    public int DeliveredOrderCount;
}
