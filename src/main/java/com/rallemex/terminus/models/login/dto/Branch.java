/*
 * Holds a branch's id, name, franchise flag and phone list. Each is a boxed or reference type, so
 * any of them can be null when the JSON leaves it out. Lombok's @Data adds the accessors that are
 * not written here.
 */
package com.rallemex.terminus.models.login.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.rallemex.terminus.models.orderlist.dto.Phone;

import java.util.ArrayList;

import lombok.Data;

@Data
@JsonObject
public class Branch {
    @JsonField
    public Integer BranchId;

    public Integer getBranchId() {
        return BranchId;
    }

    public String getName() {
        return Name;
    }

    /**
     * Returns the stored list itself, so changes made through it change this branch.
     */
    public ArrayList<Phone> getPhones() {
        return Phones;
    }

    public void setBranchId(Integer branchId) {
        BranchId = branchId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhones(ArrayList<Phone> phones) {
        Phones = phones;
    }

    public void setIsFranchise(Boolean isFranchise) {
        IsFranchise = isFranchise;
    }

    @JsonField
    public String Name;

    @JsonField
    public ArrayList<Phone> Phones;

    @JsonField
    public Boolean IsFranchise;
}
