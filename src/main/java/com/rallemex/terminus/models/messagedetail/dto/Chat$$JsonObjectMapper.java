/*
 * Reads and writes a Chat object, mapping its string and integer members directly and its
 * "MessageList" array element by element through the ChatMessage mapper. parse loops over the
 * object's keys and leaves each value to parseField, then skips any nested value that parseField
 * did not consume. serialize writes the keys in alphabetical order, leaves out null strings and a
 * null list, and always writes the two int fields.
 */
package com.rallemex.terminus.models.messagedetail.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Chat$$JsonObjectMapper extends JsonMapper<Chat> {
  public static final JsonMapper<ChatMessage> COM_RALLEMEX_TERMINUS_MODELS_MESSAGEDETAIL_DTO_CHATMESSAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChatMessage.class);

  @Override
  public Chat parse(JsonParser jsonParser) throws IOException {
    Chat instance = new Chat();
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
      // Keeps the loop on field names when an unknown key holds an object or array; it does
      // nothing after a scalar or after the MessageList loop, which stops on END_ARRAY.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Chat instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("Address".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null and for an object or array value, while
      // numbers and booleans come back as text, e.g. 42 becomes "42".
      instance.Address = jsonParser.getValueAsString(null);
    }
    else if ("ChatId".equals(fieldName)) {
      instance.ChatId = jsonParser.getValueAsString(null);
    }
    else if ("CustomerId".equals(fieldName)) {
      // getValueAsInt falls back to 0 for a null or non-numeric value, so a missing or null
      // CustomerId reads the same as a real 0; a numeric string such as "17" parses to 17.
      instance.CustomerId = jsonParser.getValueAsInt();
    }
    else if ("MessageList".equals(fieldName)) {
      // Only a real array is read; a null or any other value sets the list to null rather than to
      // an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ChatMessage> list = new ArrayList<ChatMessage>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element goes through the ChatMessage mapper, which returns null for a non-object
          // element, so [null, {...}] yields a two-element list whose first entry is null.
          list.add(COM_RALLEMEX_TERMINUS_MODELS_MESSAGEDETAIL_DTO_CHATMESSAGE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.MessageList = list;
      } else {
        instance.MessageList = null;
      }
    }
    else if ("OrderProductId".equals(fieldName)) {
      instance.OrderProductId = jsonParser.getValueAsInt();
    }
    else if ("ProductImage".equals(fieldName)) {
      instance.ProductImage = jsonParser.getValueAsString(null);
    }
    else if ("ProductName".equals(fieldName)) {
      instance.ProductName = jsonParser.getValueAsString(null);
    }
    else if ("WantedDeliveryTime".equals(fieldName)) {
      instance.WantedDeliveryTime = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Chat object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.Address != null) {
      jsonGenerator.writeStringField("Address", object.Address);
    }
    if (object.ChatId != null) {
      jsonGenerator.writeStringField("ChatId", object.ChatId);
    }
    // CustomerId and OrderProductId are primitives and are written even when 0, so a Chat parsed
    // without CustomerId serializes back with "CustomerId":0.
    jsonGenerator.writeNumberField("CustomerId", object.CustomerId);
    List<ChatMessage> lcoal = object.MessageList;
    // An empty list is written as [] while a null list drops the key entirely.
    if (lcoal != null) {
      jsonGenerator.writeFieldName("MessageList");
      jsonGenerator.writeStartArray();
      for (ChatMessage chatMessage : lcoal) {
        // Null entries are dropped, so the [null, {...}] list above serializes as a one-element
        // array.
        if (chatMessage != null) {
          COM_RALLEMEX_TERMINUS_MODELS_MESSAGEDETAIL_DTO_CHATMESSAGE__JSONOBJECTMAPPER.serialize(chatMessage, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("OrderProductId", object.OrderProductId);
    if (object.ProductImage != null) {
      jsonGenerator.writeStringField("ProductImage", object.ProductImage);
    }
    if (object.ProductName != null) {
      jsonGenerator.writeStringField("ProductName", object.ProductName);
    }
    if (object.WantedDeliveryTime != null) {
      jsonGenerator.writeStringField("WantedDeliveryTime", object.WantedDeliveryTime);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
