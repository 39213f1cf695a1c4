/*
 * Holds the demand subjects list that LoganSquare parses from the JSON key DemandSubjects.
 */
package com.rallemex.terminus.models.demand;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

import lombok.Data;

/**
 * Answer of AppGetFloristDemandSubjects/{id}.
 */
@Data
@JsonObject
public class DemandSubjectResponse {
    /**
     * Left null when the answer has no DemandSubjects key, so check it before iterating.
     */
    @JsonField
    public ArrayList<DemandSubjectItem> DemandSubjects;
}
