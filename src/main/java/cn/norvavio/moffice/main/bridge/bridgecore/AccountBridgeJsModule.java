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
        if (JsonHelper.jsonContext == null) {
            JsonConverterBuilder builder = new JsonConverterBuilder();
            builder.exportedFieldsOnly();
            JsonHelper.jsonContext = builder.build();
        }
        Gson jsonContext = JsonHelper.jsonContext;
        if (jsonContext == null) {
            return null;
        }
        return jsonContext.toJson(this);
    }
}
