package com.rallemex.terminus.models;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A key and its display text: websites, order statuses, undelivered reasons, car times, cargo
 * firms.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class BaseKeyValue {
    /**
     * Numeric in practice: callers parse it with Integer.valueOf (website and status ids).
     */
    @JsonField
    public String Key;

    /**
     * The text shown to the user.
     */
    @JsonField
    public String Value;
}
