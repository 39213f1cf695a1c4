/*
 * Holds the branch information carried in one JSON object: settings, the branch, its drivers,
 * receiver types and three key-value lists. Lombok supplies getters, setters, equals, hashCode and
 * toString, and LoganSquare maps each @JsonField to its named JSON key. createdTime carries no
 * @JsonField, so JSON mapping leaves it at 0 and the caller must set it for isValid to work.
 */
package com.rallemex.terminus.models.appbranchinformation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.rallemex.terminus.models.BaseKeyValue;
import com.rallemex.terminus.models.appinformation.InfoResponse;
import com.rallemex.terminus.models.login.dto.Branch;
import com.rallemex.terminus.models.login.dto.DriverListItem;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
@JsonObject
public class AppBranchInformationResponse {
    @JsonField(name = "Settings")
    @ToString.Include(name = "Settings")
    public InfoResponse settings;
    @JsonField(name = "Branch")
    @ToString.Include(name = "Branch")
    public Branch branch;
    @JsonField(name = "DriverList")
    @ToString.Include(name = "DriverList")
    public ArrayList<DriverListItem> driverList;
    @JsonField(name = "WebSites")
    @ToString.Include(name = "WebSites")
    public ArrayList<BaseKeyValue> webSites;
    @JsonField(name = "OrderStatusList")
    @ToString.Include(name = "OrderStatusList")
    public ArrayList<BaseKeyValue> orderStatusList;
    @JsonField(name = "UnDeliveredReasons")
    @ToString.Include(name = "UnDeliveredReasons")
    public ArrayList<BaseKeyValue> unDeliveredReasons;
    @JsonField(name = "ReceiverTypes")
    @ToString.Include(name = "ReceiverTypes")
    public ArrayList<ReceiverTypeItem> receiverTypes;
    public long createdTime;

    // Compares the minutes between createdTime and now with the cache duration from the settings.
    public boolean isValid() {
        // Elapsed time is truncated to whole minutes: 9 min 59 s counts as 9, so with a cache
        // duration of 10 the data is still valid; settings must be non-null here.
        return TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - this.createdTime) < this.settings.getCacheDuration();
    }
}
