/*
 * Wraps the logged-in User that login returns, under the JSON key User.
 */
package com.rallemex.terminus.models.login;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.rallemex.terminus.models.login.dto.User;

import lombok.Data;

/**
 * Answer of AppLogin.
 */
@Data
@JsonObject
public class LoginResponse {
    @JsonField
    public User User;
}
