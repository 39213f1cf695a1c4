/*
 * Converts a JSON object with optional "Chat" and "Info" members into a ChatResponse and back,
 * using a streaming Jackson parser and generator. parse walks the object's members and passes each
 * key to parseField, which hands the nested value to the Chat or ChatInfo mapper held in the
 * static fields. serialize writes the same two keys through those mappers. Unknown keys are
 * skipped on input, and a null field is left out of the output.
 */
package com.rallemex.terminus.models.messagedetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.rallemex.terminus.models.messagedetail.dto.Chat;
import com.rallemex.terminus.models.messagedetail.dto.ChatInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChatResponse$$JsonObjectMapper extends JsonMapper<ChatResponse> {
  /**
   * Resolved once when the class initializes and shared by every parse and serialize call, so
   * nested objects need no per-call mapper lookup.
   */
  public static final JsonMapper<ChatInfo> COM_RALLEMEX_TERMINUS_MODELS_MESSAGEDETAIL_DTO_CHATINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChatInfo.class);

  public static final JsonMapper<Chat> COM_RALLEMEX_TERMINUS_MODELS_MESSAGEDETAIL_DTO_CHAT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Chat.class);

  @Override
  public ChatResponse parse(JsonParser jsonParser) throws IOException {
    ChatResponse instance = new ChatResponse();
    // A parser that has not started yet has no current token, so it is moved onto the first one; a
    // parser already sitting on a nested value is left in place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null for "Chat", yields null; skipChildren
    // steps over an array value so the caller's parser stays on matching tokens.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored a key whose value is an object or array, this skips to its closing
      // token so the next iteration lands on a field name; after a nested mapper returns, or after
      // a scalar, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChatResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A repeated key overwrites the earlier value, because each match simply assigns.
    if ("Chat".equals(fieldName)) {
      instance.Chat = COM_RALLEMEX_TERMINUS_MODELS_MESSAGEDETAIL_DTO_CHAT__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("Info".equals(fieldName)) {
      instance.Info = COM_RALLEMEX_TERMINUS_MODELS_MESSAGEDETAIL_DTO_CHATINFO__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(ChatResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Nested callers pass true so the object gets its own braces; false writes only the members
    // into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.Chat != null) {
      jsonGenerator.writeFieldName("Chat");
      COM_RALLEMEX_TERMINUS_MODELS_MESSAGEDETAIL_DTO_CHAT__JSONOBJECTMAPPER.serialize(object.Chat, jsonGenerator, true);
    }
    if (object.Info != null) {
      jsonGenerator.writeFieldName("Info");
      COM_RALLEMEX_TERMINUS_MODELS_MESSAGEDETAIL_DTO_CHATINFO__JSONOBJECTMAPPER.serialize(object.Info, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
