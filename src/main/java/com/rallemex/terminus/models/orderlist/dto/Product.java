/*
 * Holds one ordered product: code, name, variant, quantity, price with its currency, and image
 * strings.
 */
package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

import lombok.Data;

@Data
@JsonObject
public class Product {

    @JsonField
    public ArrayList<String> Images;
    @JsonField
    public String ProductCode;
    @JsonField
    public String Name;
    @JsonField
    public String VariantName;
    /**
     * Boxed so a missing quantity or price stays null rather than reading as 0.
     */
    @JsonField
    public Integer Quantity;
    @JsonField
    public Double Price;
    @JsonField
    public String Currency;
}
