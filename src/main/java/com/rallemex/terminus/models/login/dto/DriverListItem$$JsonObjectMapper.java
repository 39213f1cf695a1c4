/*
 * Converts DriverListItem to and from JSON under the LoganSquare JsonMapper contract, matching
 * field names exactly and case-sensitively. parse walks one object and passes each field name,
 * with the parser on its value, to parseField. parseField fills the boxed fields and ignores any
 * name it does not know. serialize writes each field only when it is non-null.
 */
package com.rallemex.terminus.models.login.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DriverListItem$$JsonObjectMapper extends JsonMapper<DriverListItem> {

  @Override
  public DriverListItem parse(JsonParser jsonParser) throws IOException {
    DriverListItem instance = new DriverListItem();
    // Steps onto the first token when the parser has not been advanced yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input yields null after skipChildren passes over any array it starts.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value the field did not consume, so unknown object or array fields are
      // discarded and the loop lands on the next name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DriverListItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ChatPermission".equals(fieldName)) {
      // An explicit JSON null stores null. Any other token goes through getValueAsBoolean, where
      // the number 1 gives true, 0 gives false, and an unreadable value such as the string "yes"
      // gives false.
      instance.setChatPermission(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Boolean) jsonParser.getValueAsBoolean() : null);
    } else if ("DriverId".equals(fieldName)) {
      instance.setDriverId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("IsApprovedForCall".equals(fieldName)) {
      instance.setIsApprovedForCall(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Boolean) jsonParser.getValueAsBoolean() : null);
    } else if ("IsExtraDriver".equals(fieldName)) {
      instance.setIsExtraDriver(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Boolean) jsonParser.getValueAsBoolean() : null);
    } else if ("IsSharedDriver".equals(fieldName)) {
      // A JSON null here replaces the class default of false with null.
      instance.setIsSharedDriver(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Boolean) jsonParser.getValueAsBoolean() : null);
    } else if ("Name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("UndeliveredPhotoPermission".equals(fieldName)) {
      instance.setUndeliveredPhotoPermission(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Boolean) jsonParser.getValueAsBoolean() : null);
    } else if ("UserId".equals(fieldName)) {
      // getValueAsInt gives 0 for a value it cannot read as an int, so a non-numeric UserId
      // becomes 0 instead of null.
      instance.setUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    }
  }

  @Override
  public void serialize(DriverListItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are omitted, so an instance built with the no-argument constructor writes only
    // IsSharedDriver, as false.
    if (object.getChatPermission() != null) {
      jsonGenerator.writeBooleanField("ChatPermission", object.getChatPermission());
    }
    if (object.getDriverId() != null) {
      jsonGenerator.writeNumberField("DriverId", object.getDriverId());
    }
    if (object.getIsApprovedForCall() != null) {
      jsonGenerator.writeBooleanField("IsApprovedForCall", object.getIsApprovedForCall());
    }
    if (object.getIsExtraDriver() != null) {
      jsonGenerator.writeBooleanField("IsExtraDriver", object.getIsExtraDriver());
    }
    if (object.getIsSharedDriver() != null) {
      jsonGenerator.writeBooleanField("IsSharedDriver", object.getIsSharedDriver());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("Name", object.getName());
    }
    if (object.getUndeliveredPhotoPermission() != null) {
      jsonGenerator.writeBooleanField("UndeliveredPhotoPermission", object.getUndeliveredPhotoPermission());
    }
    if (object.getUserId() != null) {
      jsonGenerator.writeNumberField("UserId", object.getUserId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
