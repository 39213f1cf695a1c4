/*
 * Holds one driver entry with its ids, a name, and several permission and role flags. All of them
 * are boxed, so each can be null when the JSON omits it. The JSON mapper reads and writes the
 * entry through the hand-written getters and setters, and the field names match the JSON keys
 * exactly.
 */
package com.rallemex.terminus.models.login.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

@Data
@JsonObject

public class DriverListItem {
    @JsonField
    public Integer DriverId;

    @JsonField
    public Integer UserId;

    @JsonField
    public String Name;

    @JsonField
    public Boolean IsExtraDriver;

    @JsonField
    public Boolean ChatPermission;

    @JsonField
    public Boolean UndeliveredPhotoPermission;

    @JsonField
    public Boolean IsApprovedForCall;

    /**
     * This is the only field with a default, so a fresh instance reports false here while every
     * other field is null. A JSON null still overwrites it with null.
     */
    @JsonField
    public Boolean IsSharedDriver = false;

    /**
     * Each getter returns the stored boxed value, so unboxing a null result, as in an if test,
     * throws NullPointerException.
     */
    public Integer getDriverId() {
        return DriverId;
    }

    public Integer getUserId() {
        return UserId;
    }

    public String getName() {
        return Name;
    }

    public Boolean getIsExtraDriver() {
        return IsExtraDriver;
    }

    public Boolean getChatPermission() {
        return ChatPermission;
    }

    public Boolean getUndeliveredPhotoPermission() {
        return UndeliveredPhotoPermission;
    }

    public Boolean getIsApprovedForCall() {
        return IsApprovedForCall;
    }

    public Boolean getIsSharedDriver() {
        return IsSharedDriver;
    }

    public void setDriverId(Integer driverId) {
        DriverId = driverId;
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setIsExtraDriver(Boolean isExtraDriver) {
        IsExtraDriver = isExtraDriver;
    }

    public void setChatPermission(Boolean chatPermission) {
        ChatPermission = chatPermission;
    }

    public void setUndeliveredPhotoPermission(Boolean undeliveredPhotoPermission) {
        UndeliveredPhotoPermission = undeliveredPhotoPermission;
    }

    public void setIsApprovedForCall(Boolean isApprovedForCall) {
        IsApprovedForCall = isApprovedForCall;
    }

    public void setIsSharedDriver(Boolean isSharedDriver) {
        IsSharedDriver = isSharedDriver;
    }

    /**
     * The JSON mapper needs this to create an empty instance and then fill its fields one at a
     * time.
     */
    public DriverListItem()
    {

    }

    /**
     * Takes its values in field order, and any argument may be null. A null isSharedDriver
     * replaces the false default.
     */
    public DriverListItem(Integer driverId, Integer userId, String name, Boolean isExtraDriver, Boolean chatPermission, Boolean undeliveredPhotoPermission, Boolean isApprovedForCall, Boolean isSharedDriver) {
        this.DriverId = driverId;
        this.UserId = userId;
        this.Name = name;
        this.IsExtraDriver = isExtraDriver;
        this.ChatPermission = chatPermission;
        this.UndeliveredPhotoPermission = undeliveredPhotoPermission;
        this.IsApprovedForCall = isApprovedForCall;
        this.IsSharedDriver = isSharedDriver;
    }
}
