/*
 * Converts Branch to and from JSON under the LoganSquare JsonMapper contract, and passes each
 * element of the Phones array to the mapper registered for Phone. parse reads one object field by
 * field through parseField. serialize writes only the fields that are non-null, so fields missing
 * from the input stay missing in the output.
 */
package com.rallemex.terminus.models.login.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.rallemex.terminus.models.orderlist.dto.Phone;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Branch$$JsonObjectMapper extends JsonMapper<Branch> {
  /**
   * Looked up once when the class loads, and shared by every parse and serialize of a Phones
   * element.
   */
  public static final JsonMapper<Phone> COM_RALLEMEX_TERMINUS_MODELS_ORDERLIST_DTO_PHONE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Phone.class);

  @Override
  public Branch parse(JsonParser jsonParser) throws IOException {
    Branch instance = new Branch();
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
      // Discards the rest of any nested value that parseField did not consume, which is how
      // unknown fields are ignored.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Branch instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("BranchId".equals(fieldName)) {
      // An explicit JSON null is stored as null instead of 0. A field that is absent from the
      // input keeps its default null.
      instance.setBranchId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("IsFranchise".equals(fieldName)) {
      instance.setIsFranchise(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Boolean) jsonParser.getValueAsBoolean() : null);
    } else if ("Name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("Phones".equals(fieldName)) {
      // Only an array fills Phones, and any other token, including null, sets it to null. An empty
      // array [] gives an empty list, not null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Phone> collection1 = new ArrayList<Phone>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Phone result1;
          // The Phone mapper consumes the whole element, so the next token the loop reads is the
          // following element or the array end. A null element parses to null and is added to the
          // list as null.
          result1 = COM_RALLEMEX_TERMINUS_MODELS_ORDERLIST_DTO_PHONE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(result1);
        }
        instance.setPhones(collection1);
      } else {
        instance.setPhones(null);
      }
    }
  }

  @Override
  public void serialize(Branch object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are left out instead of being written as JSON null.
    if (object.getBranchId() != null) {
      jsonGenerator.writeNumberField("BranchId", object.getBranchId());
    }
    if (object.getIsFranchise() != null) {
      jsonGenerator.writeBooleanField("IsFranchise", object.getIsFranchise());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("Name", object.getName());
    }
    List<Phone> lista = object.getPhones();
    if (lista != null) {
      jsonGenerator.writeFieldName("Phones");
      jsonGenerator.writeStartArray();
      for (Phone Phones_element : lista) {
        // Null elements are dropped on output, so a list [p, null] is written as an array with one
        // element.
        if (Phones_element != null) {
          COM_RALLEMEX_TERMINUS_MODELS_ORDERLIST_DTO_PHONE__JSONOBJECTMAPPER.serialize(Phones_element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
