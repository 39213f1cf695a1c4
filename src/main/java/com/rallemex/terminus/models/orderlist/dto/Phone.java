package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A phone number with its type (Branch.Phones).
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class Phone {
    /**
     * The number to dial; for Type 2 it holds an id, handed to callById instead of dialed.
     */
    @JsonField
    public String Number;

    @JsonField
    public int Type;
}
