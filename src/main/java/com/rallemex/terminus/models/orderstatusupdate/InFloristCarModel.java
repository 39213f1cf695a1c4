package com.rallemex.terminus.models.orderstatusupdate;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The car a florist order is put in.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class InFloristCarModel {
    @JsonField
    public Integer CarId;
}
