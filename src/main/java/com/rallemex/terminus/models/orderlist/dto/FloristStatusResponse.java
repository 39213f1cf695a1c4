package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

import lombok.Data;

/**
 * Answer of AppGetFlorsitOrderStatuses: the florist statuses of the order list's status spinner.
 */
@Data
@JsonObject
public class FloristStatusResponse {
    @JsonField
    public ArrayList<FloristSelectionModel> Statuses;
}
