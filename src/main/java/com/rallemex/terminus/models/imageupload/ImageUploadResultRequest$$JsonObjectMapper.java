/*
 * Converts ImageUploadResultRequest to and from JSON using Jackson's streaming parser and
 * generator, under the LoganSquare JsonMapper contract. parse walks the fields of one object and
 * hands each name, with the parser on its value, to parseField. serialize writes the fields back,
 * and leaves out Path when it is null.
 */
package com.rallemex.terminus.models.imageupload;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ImageUploadResultRequest$$JsonObjectMapper extends JsonMapper<ImageUploadResultRequest> {

  @Override
  public ImageUploadResultRequest parse(JsonParser jsonParser) throws IOException {
    ImageUploadResultRequest instance = new ImageUploadResultRequest();
    // A parser that has not been advanced yet has no current token, so it steps once onto the
    // first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as null or an array, is skipped whole and yields null
    // instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over any nested object or array that parseField did not consume, so unknown fields
      // are dropped and the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ImageUploadResultRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ImageType".equals(fieldName)) {
      // Both numeric fields are primitive ints, so a JSON null or an unreadable value becomes 0
      // here.
      instance.setImageType(jsonParser.getValueAsInt());
    } else if ("OrderItemId".equals(fieldName)) {
      instance.setOrderItemId(jsonParser.getValueAsInt());
    } else if ("Path".equals(fieldName)) {
      instance.setPath(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ImageUploadResultRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The two ints are always written, so an unset id goes out as 0.
    jsonGenerator.writeNumberField("ImageType", object.getImageType());
    jsonGenerator.writeNumberField("OrderItemId", object.getOrderItemId());
    if (object.getPath() != null) {
      jsonGenerator.writeStringField("Path", object.getPath());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
