package unnamed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.rallemex.terminus.models.BaseKeyValue;

import java.util.ArrayList;

import lombok.Data;

/**
 * Answer of AppGetLocalizationInfo: the language in use and the languages offered.
 */
@Data
@JsonObject
public class Languages {
    @JsonField
    public String CurrentLanguage;

    @JsonField
    public ArrayList<BaseKeyValue> LanguageList;
}
