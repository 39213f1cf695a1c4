/*
 * Reads and writes an AppBranchInformationResponse as JSON with Jackson's streaming parser and
 * generator, as a LoganSquare mapper. parse checks that the input is an object, walks its fields
 * one by one and hands each name and value to parseField, which stores the matching property.
 * Nested objects and list elements are passed on to the per-type mappers held in the static
 * fields. serialize mirrors this, writing each non-null property under the same JSON name. parse
 * leaves the parser on the object's closing token.
 */
package com.rallemex.terminus.models.appbranchinformation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.rallemex.terminus.models.BaseKeyValue;
import com.rallemex.terminus.models.appinformation.InfoResponse;
import com.rallemex.terminus.models.login.dto.Branch;
import com.rallemex.terminus.models.login.dto.DriverListItem;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AppBranchInformationResponse$$JsonObjectMapper extends JsonMapper<AppBranchInformationResponse> {
    /**
     * Element mappers are looked up once, when the class loads, and reused for every call; the
     * BaseKeyValue mapper serves three different lists.
     */
    public static final JsonMapper<Branch> COM_RALLEMEX_TERMINUS_MODELS_LOGIN_DTO_BRANCH__JSONOBJECTMAPPER = LoganSquare.mapperFor(Branch.class);
    public static final JsonMapper<DriverListItem> COM_RALLEMEX_TERMINUS_MODELS_LOGIN_DTO_DRIVERLISTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(DriverListItem.class);
    public static final JsonMapper<InfoResponse> COM_RALLEMEX_TERMINUS_MODELS_APPINFORMATION_INFORESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(InfoResponse.class);
    public static final JsonMapper<BaseKeyValue> COM_RALLEMEX_TERMINUS_MODELS_BASEKEYVALUE__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseKeyValue.class);
    public static final JsonMapper<ReceiverTypeItem> COM_RALLEMEX_TERMINUS_MODELS_APPBRANCHINFORMATION_RECEIVERTYPEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(ReceiverTypeItem.class);

    @Override
    public AppBranchInformationResponse parse(JsonParser jsonParser) throws IOException {
        AppBranchInformationResponse instance = new AppBranchInformationResponse();
        // A fresh parser has no current token yet, so it is advanced once; when this mapper is
        // called for a nested value, the parser already sits on that value and is not moved.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any non-object value yields null instead of an empty instance: for [1,2] skipChildren
        // jumps to the closing bracket so an enclosing parse stays in step, while for a scalar or
        // JSON null it does nothing.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Inside the loop each nextToken lands on a field name, and the second call moves onto the
        // value so parseField starts on the value's first token.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // parseField leaves an unknown field's value untouched; if that value is an object or
            // array this skips to its matching end so the next loop turn reads the following field
            // name, and for scalars or values already consumed it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AppBranchInformationResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Names match exactly and case-sensitively; an unknown name sets nothing, and a repeated
        // name overwrites the earlier value.
        if ("Branch".equals(fieldName)) {
            instance.setBranch(COM_RALLEMEX_TERMINUS_MODELS_LOGIN_DTO_BRANCH__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("DriverList".equals(fieldName)) {
            // Only a real array builds a list: "DriverList": [] gives an empty list, while
            // "DriverList": null or any scalar gives null. The same rule holds for the other four
            // lists.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<DriverListItem> driverListCollection = new ArrayList<DriverListItem>();
                // Each nextToken moves to an element's first token and the element mapper consumes
                // it up to its end, so the loop stops on the closing bracket.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    driverListCollection.add(COM_RALLEMEX_TERMINUS_MODELS_LOGIN_DTO_DRIVERLISTITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDriverList(driverListCollection);
            } else {
                instance.setDriverList(null);
            }
        } else if ("OrderStatusList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<BaseKeyValue> orderStatusCollection = new ArrayList<BaseKeyValue>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    orderStatusCollection.add(COM_RALLEMEX_TERMINUS_MODELS_BASEKEYVALUE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setOrderStatusList(orderStatusCollection);
            } else {
                instance.setOrderStatusList(null);
            }
        } else if ("ReceiverTypes".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ReceiverTypeItem> receiverTypesCollection = new ArrayList<ReceiverTypeItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    receiverTypesCollection.add(COM_RALLEMEX_TERMINUS_MODELS_APPBRANCHINFORMATION_RECEIVERTYPEITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setReceiverTypes(receiverTypesCollection);
            } else {
                instance.setReceiverTypes(null);
            }
        } else if ("Settings".equals(fieldName)) {
            // Settings holds the cache duration that AppBranchInformationResponse.isValid compares
            // against.
            instance.setSettings(COM_RALLEMEX_TERMINUS_MODELS_APPINFORMATION_INFORESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("UnDeliveredReasons".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<BaseKeyValue> unDeliveredReasonsCollection = new ArrayList<BaseKeyValue>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    unDeliveredReasonsCollection.add(COM_RALLEMEX_TERMINUS_MODELS_BASEKEYVALUE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setUnDeliveredReasons(unDeliveredReasonsCollection);
            } else {
                instance.setUnDeliveredReasons(null);
            }
        } else if ("WebSites".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<BaseKeyValue> webSitesCollection = new ArrayList<BaseKeyValue>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    webSitesCollection.add(COM_RALLEMEX_TERMINUS_MODELS_BASEKEYVALUE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setWebSites(webSitesCollection);
            } else {
                instance.setWebSites(null);
            }
        }
    }

    @Override
    public void serialize(AppBranchInformationResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false only the fields are written, for a caller that has already
        // opened the object; nested values are always serialized with true so each gets its own
        // braces.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null property is left out rather than written as JSON null; parse then leaves it at
        // its default null, so the round trip keeps it null.
        if (object.getBranch() != null) {
            jsonGenerator.writeFieldName("Branch");
            COM_RALLEMEX_TERMINUS_MODELS_LOGIN_DTO_BRANCH__JSONOBJECTMAPPER.serialize(object.getBranch(), jsonGenerator, true);
        }
        List<DriverListItem> lslocaldriverList = object.getDriverList();
        if (lslocaldriverList != null) {
            jsonGenerator.writeFieldName("DriverList");
            jsonGenerator.writeStartArray();
            for (DriverListItem elementlocaldriverList : lslocaldriverList) {
                // Null elements are dropped, so a list [a, null, b] is written with two entries
                // and reads back with size 2.
                if (elementlocaldriverList != null) {
                    COM_RALLEMEX_TERMINUS_MODELS_LOGIN_DTO_DRIVERLISTITEM__JSONOBJECTMAPPER.serialize(elementlocaldriverList, jsonGenerator, true);
                }
            }
            // An empty list still writes "DriverList": [], so it reads back as an empty list, not
            // null.
            jsonGenerator.writeEndArray();
        }
        List<BaseKeyValue> lslocalorderStatusList = object.getOrderStatusList();
        if (lslocalorderStatusList != null) {
            jsonGenerator.writeFieldName("OrderStatusList");
            jsonGenerator.writeStartArray();
            for (BaseKeyValue elementlocalorderStatusList : lslocalorderStatusList) {
                if (elementlocalorderStatusList != null) {
                    COM_RALLEMEX_TERMINUS_MODELS_BASEKEYVALUE__JSONOBJECTMAPPER.serialize(elementlocalorderStatusList, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<ReceiverTypeItem> lslocalreceiverTypes = object.getReceiverTypes();
        if (lslocalreceiverTypes != null) {
            jsonGenerator.writeFieldName("ReceiverTypes");
            jsonGenerator.writeStartArray();
            for (ReceiverTypeItem elementlocalreceiverTypes : lslocalreceiverTypes) {
                if (elementlocalreceiverTypes != null) {
                    COM_RALLEMEX_TERMINUS_MODELS_APPBRANCHINFORMATION_RECEIVERTYPEITEM__JSONOBJECTMAPPER.serialize(elementlocalreceiverTypes, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getSettings() != null) {
            jsonGenerator.writeFieldName("Settings");
            COM_RALLEMEX_TERMINUS_MODELS_APPINFORMATION_INFORESPONSE__JSONOBJECTMAPPER.serialize(object.getSettings(), jsonGenerator, true);
        }
        List<BaseKeyValue> lslocalunDeliveredReasons = object.getUnDeliveredReasons();
        if (lslocalunDeliveredReasons != null) {
            jsonGenerator.writeFieldName("UnDeliveredReasons");
            jsonGenerator.writeStartArray();
            for (BaseKeyValue elementlocalunDeliveredReasons : lslocalunDeliveredReasons) {
                if (elementlocalunDeliveredReasons != null) {
                    COM_RALLEMEX_TERMINUS_MODELS_BASEKEYVALUE__JSONOBJECTMAPPER.serialize(elementlocalunDeliveredReasons, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<BaseKeyValue> lslocalwebSites = object.getWebSites();
        if (lslocalwebSites != null) {
            jsonGenerator.writeFieldName("WebSites");
            jsonGenerator.writeStartArray();
            for (BaseKeyValue elementlocalwebSites : lslocalwebSites) {
                if (elementlocalwebSites != null) {
                    COM_RALLEMEX_TERMINUS_MODELS_BASEKEYVALUE__JSONOBJECTMAPPER.serialize(elementlocalwebSites, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
