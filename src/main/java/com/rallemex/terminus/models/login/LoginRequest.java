/*
 * Carries the credentials as two JSON strings; the answer is parsed into a LoginResponse.
 */
package com.rallemex.terminus.models.login;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppLogin.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class LoginRequest {
    /**
     * The all-args constructor takes the user name first, then the password.
     */
    @JsonField
    public String UserName;

    @JsonField
    public String Password;
}
