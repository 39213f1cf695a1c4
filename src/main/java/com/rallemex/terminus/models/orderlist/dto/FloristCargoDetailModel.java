package com.rallemex.terminus.models.orderlist.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * What the order detail screen shows of a florist or cargo order; built by the presenter, not
 * parsed.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
public class FloristCargoDetailModel {
    /**
     * The page title of the order detail.
     */
    public String Title;

    /**
     * Order status code; 2 and 3 offer the florist buttons, 1 and 2 the status button.
     */
    public int Status;
}
