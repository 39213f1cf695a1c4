/*
 * Reads and writes a single chat message: three string members and an integer sender type. The
 * Chat mapper calls it once per element of the message list, and it returns null for any element
 * that is not a JSON object. Only the four listed keys are read or written, so the index field
 * never appears in the JSON.
 */
package com.rallemex.terminus.models.messagedetail.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChatMessage$$JsonObjectMapper extends JsonMapper<ChatMessage> {
  @Override
  public ChatMessage parse(JsonParser jsonParser) throws IOException {
    ChatMessage instance = new ChatMessage();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // An element such as null or 5 stops here; skipChildren also consumes a nested array element
    // so the list loop resumes at the next element.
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
  public void parseField(ChatMessage instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("CreatedOn".equals(fieldName)) {
      instance.CreatedOn = jsonParser.getValueAsString(null);
    }
    else if ("CreatedOnString".equals(fieldName)) {
      instance.CreatedOnString = jsonParser.getValueAsString(null);
    }
    else if ("Message".equals(fieldName)) {
      instance.Message = jsonParser.getValueAsString(null);
    }
    else if ("SenderType".equals(fieldName)) {
      // A missing or non-numeric SenderType reads as 0, and that 0 is written back because
      // serialize always emits the field.
      instance.SenderType = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(ChatMessage object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.CreatedOn != null) {
      jsonGenerator.writeStringField("CreatedOn", object.CreatedOn);
    }
    if (object.CreatedOnString != null) {
      jsonGenerator.writeStringField("CreatedOnString", object.CreatedOnString);
    }
    if (object.Message != null) {
      jsonGenerator.writeStringField("Message", object.Message);
    }
    jsonGenerator.writeNumberField("SenderType", object.SenderType);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
