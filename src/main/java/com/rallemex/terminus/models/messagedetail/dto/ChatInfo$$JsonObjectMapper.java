/*
 * Reads and writes a ChatInfo object, which is a text message plus an availability flag, using the
 * same loop in which parse reads each key and parseField assigns its value.
 */
package com.rallemex.terminus.models.messagedetail.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChatInfo$$JsonObjectMapper extends JsonMapper<ChatInfo> {
  @Override
  public ChatInfo parse(JsonParser jsonParser) throws IOException {
    ChatInfo instance = new ChatInfo();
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
  public void parseField(ChatInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("InfoMessage".equals(fieldName)) {
      instance.InfoMessage = jsonParser.getValueAsString(null);
    }
    else if ("IsChatAvailable".equals(fieldName)) {
      // getValueAsBoolean is false for a null or unrecognized value and true for JSON true, a
      // nonzero integer or the string "true", so 1 reads as true and 0 as false; a missing key
      // leaves the default false.
      instance.IsChatAvailable = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(ChatInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.InfoMessage != null) {
      jsonGenerator.writeStringField("InfoMessage", object.InfoMessage);
    }
    // The flag is always written, so a ChatInfo parsed from {} serializes as
    // {"IsChatAvailable":false}.
    jsonGenerator.writeBooleanField("IsChatAvailable", object.IsChatAvailable);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
