package cn.norvavio.yunkit.model.v3.links;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

/**
 * The share link of a file.
 */
public class LinkInfo extends YunData {

    public LinkInfo(JSONObject jsonObject) {
        super(jsonObject);
    }

    public static LinkInfo fromJsonObject(JSONObject jsonObject) {
        return new LinkInfo(jsonObject);
    }
}
