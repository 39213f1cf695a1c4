package com.rallemex.terminus.models.demand;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppCreateDemand.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class DemandCreateModel {
    @JsonField
    public int OrderProductId;

    /**
     * Id of the chosen DemandSubjectItem.
     */
    @JsonField
    public int DemandSubjectId;

    /**
     * The text typed in the description dialog.
     */
    @JsonField
    public String Description;
}
