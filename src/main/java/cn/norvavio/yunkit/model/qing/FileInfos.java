package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Files of a list or search answer.
 */
public class FileInfos extends YunData {
    public final ArrayList<FileInfo> fileInfos = new ArrayList<>();

    public FileInfos(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        JSONArray array = jsonObject.optJSONArray("files");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                fileInfos.add(FileInfo.fromJsonObject(array.getJSONObject(i)));
            }
        }
    }
}
