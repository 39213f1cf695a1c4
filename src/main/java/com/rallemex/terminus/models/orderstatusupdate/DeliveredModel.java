/*
 * Groups the delivery facts that are sent inside FloristUpdateRequest.Delivered, each as a plain
 * string under its field name.
 */
package com.rallemex.terminus.models.orderstatusupdate;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Who received a florist order, when, and a note.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class DeliveredModel {
    /**
     * The all-args constructor takes the receiver name, then the delivery time, then the note.
     */
    @JsonField
    public String ReceiverName;

    /**
     * Kept as a string; nothing here parses it, so its format is whatever the caller writes.
     */
    @JsonField
    public String DeliveryTime;

    @JsonField
    public String Note;
}
