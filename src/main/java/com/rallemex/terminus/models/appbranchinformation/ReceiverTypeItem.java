/*
 * One receiver type entry that LoganSquare maps from Name, Value, Selected and ShowText; the two
 * booleans stay false when their keys are absent.
 */
package com.rallemex.terminus.models.appbranchinformation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode
@ToString
@JsonObject
public class ReceiverTypeItem {
    @JsonField(name = "Name")
    @ToString.Include(name = "Name")
    public String name;
    @JsonField(name = "Value")
    @ToString.Include(name = "Value")
    public String value;
    @JsonField(name = "Selected")
    @ToString.Include(name = "Selected")
    public boolean selected;
    @JsonField(name = "ShowText")
    @ToString.Include(name = "ShowText")
    public boolean showText;
    @ToString.Include(name = "ReceiverName")
    public String receiverName;
}
