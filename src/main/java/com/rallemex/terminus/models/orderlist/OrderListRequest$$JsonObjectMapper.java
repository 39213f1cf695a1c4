/*
 * Converts OrderListRequest to and from JSON for LoganSquare, using Jackson's streaming parser and
 * generator. parse checks that the input is an object, then reads one field name at a time and
 * hands the value to parseField, which matches the name and calls the setter. serialize writes the
 * same keys. It leaves out null strings and a null id list but always writes the three int fields.
 */
package com.rallemex.terminus.models.orderlist;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class OrderListRequest$$JsonObjectMapper extends JsonMapper<OrderListRequest> {
  @Override
  public OrderListRequest parse(JsonParser jsonParser) throws IOException {
    com.rallemex.terminus.models.orderlist.OrderListRequest instance = new com.rallemex.terminus.models.orderlist.OrderListRequest();
    // A parser that has not read anything yet has no current token, so it is advanced once before
    // the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, including JSON null, makes parse return null instead of an
    // empty request; skipChildren moves the parser past an array so the caller's position stays
    // correct.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown keys can hold nested arrays or objects, and parseField does not read them, so
      // skipChildren jumps to their end before the loop looks for the next name; for scalars it
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }
  @Override
  public void parseField(OrderListRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched case-sensitively and unknown keys are ignored, so "orderproductids" would
    // be dropped.
    if ("OrderProductIds".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection1 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer collection1_entry1;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            collection1_entry1 = null;
          } else {
            // getValueAsInt falls back to 0 when the token cannot be converted, so ["7", true]
            // reads as [7, 0] or similar rather than failing.
            collection1_entry1 = Integer.valueOf(jsonParser.getValueAsInt());
          }
          collection1.add(collection1_entry1);
        }
        instance.setOrderProductIds(collection1);
      } else {
        // A non-array value replaces the default empty list with null, and serialize then omits
        // the key.
        instance.setOrderProductIds((List<java.lang.Integer>) null);
      }
    } else if ("endDate".equals(fieldName)) {
      instance.setEndDate(jsonParser.getValueAsString(null));
    } else if ("orderStatus".equals(fieldName)) {
      // A missing key leaves the int at 0, and a JSON null also gives 0, so the two cases cannot
      // be told apart.
      instance.setOrderStatus(jsonParser.getValueAsInt());
    } else if ("page".equals(fieldName)) {
      instance.setPage(jsonParser.getValueAsInt());
    } else if ("startDate".equals(fieldName)) {
      instance.setStartDate(jsonParser.getValueAsString(null));
    } else if ("storeId".equals(fieldName)) {
      instance.setStoreId(jsonParser.getValueAsInt());
    }
  }
  @Override
  public void serialize(OrderListRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<Integer> collection = object.getOrderProductIds();
    if (collection != null) {
      jsonGenerator.writeFieldName("OrderProductIds");
      jsonGenerator.writeStartArray();
      for (Integer collection_entry1 : collection) {
        // Null entries are dropped on write, so a list read from [1,null,2] is written back as
        // [1,2].
        if (collection_entry1 != null) {
          jsonGenerator.writeNumber(collection_entry1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getEndDate() != null) {
      jsonGenerator.writeStringField("endDate", object.getEndDate());
    }
    // Primitive fields are always written, so an unset orderStatus goes out as 0.
    jsonGenerator.writeNumberField("orderStatus", object.getOrderStatus());
    jsonGenerator.writeNumberField("page", object.getPage());
    if (object.getStartDate() != null) {
      jsonGenerator.writeStringField("startDate", object.getStartDate());
    }
    jsonGenerator.writeNumberField("storeId", object.getStoreId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
