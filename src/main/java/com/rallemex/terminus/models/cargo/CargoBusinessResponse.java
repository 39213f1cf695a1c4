package com.rallemex.terminus.models.cargo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.rallemex.terminus.models.BaseKeyValue;

import java.util.ArrayList;

import lombok.Data;

/**
 * Cargo firms an order item can be sent with.
 */
@Data
@JsonObject
public class CargoBusinessResponse {
    /**
     * The cargo firms offered in the order detail's cargo spinner.
     */
    @JsonField
    public ArrayList<BaseKeyValue> CargoBusinessList;
}
