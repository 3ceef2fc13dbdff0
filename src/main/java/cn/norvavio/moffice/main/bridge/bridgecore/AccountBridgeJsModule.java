/*
 * Describes a bridge module as a JSON object with a "type" field, initialised to the JS constant's
 * name, and a "className" field set at construction. toJson serializes it through a converter kept
 * in JsonHelper.gson, building that converter on first use so that only exposed fields are
 * written.
 */
package cn.norvavio.moffice.main.bridge.bridgecore;

import com.google.gson.annotations.Expose;
import com.google.gson.Gson;
import unnamed.JsonConverterBuilder;
import unnamed.JsonHelper;
import com.google.gson.annotations.SerializedName;

public class AccountBridgeJsModule {
    @Expose
    @SerializedName("type")
    private String type = AccountBridgeType.JS.name();

    @Expose
    @SerializedName("className")
    private String className;

    public AccountBridgeJsModule(String className) {
        this.className = className;
    }

    public String toJson() {
        // Lazily create the shared converter that only writes @Exported fields
        if (JsonHelper.gson == null) {
            JsonConverterBuilder builder = new JsonConverterBuilder();
            builder.exportedFieldsOnly();
            JsonHelper.gson = builder.build();
        }
        Gson gson = JsonHelper.gson;
        if (gson == null) {
            return null;
        }
        return gson.toJson(this);
    }
}
