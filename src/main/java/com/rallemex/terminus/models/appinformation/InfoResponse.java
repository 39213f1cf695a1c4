package com.rallemex.terminus.models.appinformation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Branch settings: cache and polling intervals, chat switch and the keys used for location and
 * image uploads. Arrives as AppBranchInformationResponse.Settings and from AppInformation.
 */
@Data
@JsonObject
public class InfoResponse {
    /**
     * Minutes the cached branch information stays valid.
     */
    @JsonField
    public int CacheDuration;

    /**
     * Seconds between branch information refreshes.
     */
    @JsonField
    public int BranchRefreshInterval;

    /**
     * Seconds between order count refreshes.
     */
    @JsonField
    public int OrderRefreshInterval;

    /**
     * Seconds between unread message checks.
     */
    @JsonField
    public int MessageCheckInterval;

    /**
     * Named ChatEnabled so Lombok gives isChatEnabled(); the JSON key is IsChatEnabled.
     */
    @JsonField(name = "IsChatEnabled")
    public boolean ChatEnabled;

    /**
     * Target the driver locations are posted to (BranchDataManager.sendLocation).
     */
    @JsonField
    public String SessionKey;

    /**
     * Passed with every order item image upload (BranchDataManager.uploadOrderItemImage).
     */
    @JsonField
    public String AuthToken;
}
