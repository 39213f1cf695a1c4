package com.rallemex.terminus.models.changeuser;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppChangeUser; the answer is the User to continue as.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class ChangeUserRequest {
    /**
     * The user to switch to, e.g. the chosen driver's UserId.
     */
    @JsonField
    public int UserId;
}
