package cn.norvavio.moffice.main.bridge.bridgecore;

import unnamed.Exported;
import unnamed.JsonContext;
import unnamed.JsonConverterBuilder;
import unnamed.JsonHelper;
import unnamed.SerializedKey;

public class AccountBridgeJsModule {
    @Exported
    @SerializedKey("type")
    private String type = AccountBridgeType.JS.name();

    @Exported
    @SerializedKey("className")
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
        JsonContext jsonContext = JsonHelper.jsonContext;
        if (jsonContext == null) {
            return null;
        }
        return jsonContext.toJson(this);
    }
}
