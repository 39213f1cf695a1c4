/*
 * Converts OrderItemImage to and from JSON. parse accepts only an object and gives each field to
 * parseField. serialize omits any null field, so a missing approval flag stays missing when
 * written back.
 */
package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderItemImage$$JsonObjectMapper extends JsonMapper<OrderItemImage> {
  @Override
  public OrderItemImage parse(JsonParser jsonParser) throws IOException {
    com.rallemex.terminus.models.orderlist.dto.OrderItemImage instance = new com.rallemex.terminus.models.orderlist.dto.OrderItemImage();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }
  @Override
  public void serialize(OrderItemImage object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("Description", object.getDescription());
    }
    if (object.getImageUrl() != null) {
      jsonGenerator.writeStringField("ImageUrl", object.getImageUrl());
    }
    // Writing only a non-null IsApprove keeps three states apart on a round trip: true, false and
    // not given.
    if (object.getIsApprove() != null) {
      jsonGenerator.writeBooleanField("IsApprove", object.getIsApprove());
    }
    if (object.getProcessReasonName() != null) {
      jsonGenerator.writeStringField("ProcessReasonName", object.getProcessReasonName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
  @Override
  public void parseField(OrderItemImage instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("Description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("ImageUrl".equals(fieldName)) {
      instance.setImageUrl(jsonParser.getValueAsString(null));
    } else if ("IsApprove".equals(fieldName)) {
      Boolean value;
      // JSON null is kept as null instead of going through getValueAsBoolean, which would turn it
      // into false.
      if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
        value = null;
      } else {
        // Non-boolean tokens are coerced, and values that cannot be converted come back as false.
        value = jsonParser.getValueAsBoolean();
      }
      instance.setIsApprove(value);
    } else if ("ProcessReasonName".equals(fieldName)) {
      instance.setProcessReasonName(jsonParser.getValueAsString(null));
    }
  }
}
