package com.rallemex.terminus.models.login.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * A logged-in user, as AppLogin and AppChangeUser return it; its fields are saved through
 * SpHelper.saveUser.
 */
@Data
@JsonObject
public class User {
    @JsonField
    public String Token;

    @JsonField
    public String Name;

    /**
     * Matches DriverListItem.UserId for drivers.
     */
    @JsonField
    public int UserId;

    /**
     * The user's role; 3 is the role whose session is checked
     * (BranchDataManager.isSessionActive).
     */
    @JsonField
    public int UserType;
}
