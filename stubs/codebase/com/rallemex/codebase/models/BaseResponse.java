// Stand-in for the maker's shared library (com.rallemex.codebase), which can't be had: written from the app's calls.
package com.rallemex.codebase.models;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Envelope of every backend answer: {"IsSuccess": bool, "Message": string, "Data": T}. Parse it
 * with a ParameterizedType (e.g. BaseResponse<LoginResponse>) so Data gets its mapper.
 */
@Data
@JsonObject
public class BaseResponse<T> {
    /**
     * False when the key is missing, so an envelope without it reads as a failure.
     */
    @JsonField(name = "IsSuccess")
    public boolean IsSuccess;

    /**
     * The server's text; on a failure it says why.
     */
    @JsonField(name = "Message")
    public String Message;

    /**
     * The endpoint's payload; may be null, mostly on a failure.
     */
    @JsonField(name = "Data")
    public T Data;

    /**
     * Lombok names the getter of the boolean field IsSuccess isIsSuccess(); this is the plain name.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }
}
