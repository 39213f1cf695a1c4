package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.rallemex.terminus.models.BaseKeyValue;

/**
 * A florist status or refund reason. It is a BaseKeyValue, so the key-value spinner adapter shows
 * it; getId() is the numeric Key and getName() the Value.
 */
@JsonObject
public class FloristSelectionModel extends BaseKeyValue {
    public FloristSelectionModel() {
    }

    public FloristSelectionModel(String key, String value) {
        super(key, value);
    }

    /**
     * The Key as a number; throws NumberFormatException when it is null or not numeric.
     */
    public int getId() {
        return Integer.parseInt(getKey());
    }

    public String getName() {
        return getValue();
    }
}
