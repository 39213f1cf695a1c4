/*
 * Holds two lists of key-value entries, StartList and EndList, which LoganSquare fills from the
 * JSON fields of the same names.
 */
package com.rallemex.terminus.models.cartimes;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.rallemex.terminus.models.BaseKeyValue;

import java.util.ArrayList;

import lombok.Data;

@Data
@JsonObject
public class CarTimesResponse
{
    @JsonField
    public ArrayList<BaseKeyValue> StartList;

    @JsonField
    public ArrayList<BaseKeyValue> EndList;
}
