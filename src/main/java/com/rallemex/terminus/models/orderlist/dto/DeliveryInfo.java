/*
 * Holds delivery details for an order: driver, date and time strings, plus a nested key/value Info
 * object.
 */
package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.rallemex.terminus.models.BaseKeyValue;

import lombok.Data;

@Data
@JsonObject
public class DeliveryInfo {

    /**
     * Stays null when the JSON has no object under "Info", and the mapper then omits it on write.
     */
    @JsonField(name = {"Info"})
    public BaseKeyValue Info;

    @JsonField(name = {"DriverName"})
    public String DriverName;

    @JsonField(name = {"DeliveryDate"})
    public String DeliveryDate;

    @JsonField(name = {"DeliveryTime"})
    public String DeliveryTime;
}
