package com.rallemex.terminus.models.demand;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A subject a florist demand can be raised for.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class DemandSubjectItem {
    @JsonField
    public int Id;

    @JsonField
    public String Name;
}
