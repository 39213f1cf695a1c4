/*
 * Converts DeliveryInfo to and from JSON. parse reads the flat string fields directly and hands
 * the nested "Info" object to the shared BaseKeyValue mapper; serialize writes each field only
 * when it is non-null.
 */
package com.rallemex.terminus.models.orderlist.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.rallemex.terminus.models.BaseKeyValue;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DeliveryInfo$$JsonObjectMapper extends JsonMapper<DeliveryInfo> {
  /**
   * Looked up once when the class loads and reused by every parse and serialize call, for both
   * directions of the nested "Info" value.
   */
  public static final JsonMapper<BaseKeyValue> COM_RALLEMEX_TERMINUS_MODELS_BASEKEYVALUE__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseKeyValue.class);
  @Override
  public DeliveryInfo parse(JsonParser jsonParser) throws IOException {
    com.rallemex.terminus.models.orderlist.dto.DeliveryInfo instance = new com.rallemex.terminus.models.orderlist.dto.DeliveryInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null yields null rather than an empty DeliveryInfo.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested "Info" object is parsed, the parser sits on its closing brace, so this skip
      // does nothing; it only matters for unread arrays or objects under unknown keys.
      jsonParser.skipChildren();
    }
    return instance;
  }
  @Override
  public void parseField(DeliveryInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("DeliveryDate".equals(fieldName)) {
      instance.setDeliveryDate(jsonParser.getValueAsString(null));
    } else if ("DeliveryTime".equals(fieldName)) {
      instance.setDeliveryTime(jsonParser.getValueAsString(null));
    } else if ("DriverName".equals(fieldName)) {
      instance.setDriverName(jsonParser.getValueAsString(null));
    } else if ("Info".equals(fieldName)) {
      // The nested mapper returns null when "Info" is not an object, so "Info": "x" leaves Info as
      // null.
      instance.setInfo(COM_RALLEMEX_TERMINUS_MODELS_BASEKEYVALUE__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }
  @Override
  public void serialize(DeliveryInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDeliveryDate() != null) {
      jsonGenerator.writeStringField("DeliveryDate", object.getDeliveryDate());
    }
    if (object.getDeliveryTime() != null) {
      jsonGenerator.writeStringField("DeliveryTime", object.getDeliveryTime());
    }
    if (object.getDriverName() != null) {
      jsonGenerator.writeStringField("DriverName", object.getDriverName());
    }
    if (object.getInfo() != null) {
      jsonGenerator.writeFieldName("Info");
      // Passing true makes the nested mapper write its own braces, so the value follows the "Info"
      // field name as a complete object.
      COM_RALLEMEX_TERMINUS_MODELS_BASEKEYVALUE__JSONOBJECTMAPPER.serialize(object.getInfo(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
