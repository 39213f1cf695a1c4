/*
 * Holds one chat about a product: product details, address, wanted delivery time, customer and
 * chat ids, and the messages. Each field binds to the JSON key of the same name, and @Data adds
 * accessors, equals, hashCode and toString.
 */
package com.rallemex.terminus.models.messagedetail.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import lombok.Data;

@Data
@JsonObject
public class Chat {

  @JsonField(name = "OrderProductId")
  public int OrderProductId;

  @JsonField(name = "ProductName")
  public String ProductName;

  @JsonField(name = "Address")
  public String Address;

  @JsonField(name = "ProductImage")
  public String ProductImage;

  @JsonField(name = "WantedDeliveryTime")
  public String WantedDeliveryTime;

  @JsonField(name = "CustomerId")
  public int CustomerId;

  @JsonField(name = "MessageList")
  public List<ChatMessage> MessageList;

  @JsonField(name = "ChatId")
  public String ChatId;
}
