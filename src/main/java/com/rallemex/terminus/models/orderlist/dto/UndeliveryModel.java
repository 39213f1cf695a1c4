package com.rallemex.terminus.models.orderlist.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An undelivered reason as the driver's reason list shows it; built by the presenter, not parsed.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
public class UndeliveryModel {
    public String Name;

    /**
     * True when the reason needs a photo (isPhotoRequired()).
     */
    public boolean PhotoRequired;
}
