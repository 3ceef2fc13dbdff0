/*
 * Parses one tag entry: the object a tag is bound to and the list of labels bound to that object,
 * each built through TagItemBean.fromJsonObject; the factory returns null for a null input.
 */
package cn.norvavio.yunkit.model.v7.tag;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.TagItemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagItemV7 extends YunData {
    private static final long serialVersionUID = -3591356789144121657L;
    /**
     * 标签所绑定的object信息
     */
    @Expose
    @SerializedName("object")
    public TagItemBean object;
    /**
     * 该object所绑定标签信息
     */
    @Expose
    @SerializedName("labels")
    public List<TagItemBean> labels;

    public TagItemV7(JSONObject jobj) throws JSONException {
        super(jobj);
        // optJSONObject yields null for a missing or non-object key, and that null goes straight
        // to TagItemBean.fromJsonObject.
        object = TagItemBean.fromJsonObject(jobj.optJSONObject("object"));
        // labels is always a list, empty when the key is absent or not an array; elements are
        // handed to the factory in array order exactly as optJSONObject returns them, null
        // included.
        labels = new ArrayList<>();
        JSONArray labelsArray = jobj.optJSONArray("labels");
        if(labelsArray != null){
            for(int i = 0; i < labelsArray.length(); i++){
                TagItemBean item = TagItemBean.fromJsonObject(labelsArray.optJSONObject(i));
                labels.add(item);
            }
        }
    }
    public static TagItemV7 fromJsonObject(JSONObject jobj) throws JSONException {
        if (null == jobj) {
            return null;
        }
        return new TagItemV7(jobj);
    }
}
