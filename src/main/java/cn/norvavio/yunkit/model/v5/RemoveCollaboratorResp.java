/*
 * Reads a response made of a fail_list of ids and a result string. fromJsonObject prints the
 * JSONObject to text and parses it with the converter that JsonConverterBuilder creates, the same
 * path PathsInfo uses.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import unnamed.JsonConverterBuilder;
import com.google.gson.annotations.SerializedName;

public class RemoveCollaboratorResp extends YunData {

    @SerializedName("fail_list")
    @Expose
    private List<Long> failList;

    @SerializedName("result")
    @Expose
    private String result;


    // ====================================
    // ============从JSON读出===============
    // ====================================


    public static RemoveCollaboratorResp fromJsonObject(JSONObject json) {
        // There is no null check or catch here. json must be non-null, and any parsing exception
        // reaches the caller, whereas PathsInfo returns null in that case.
        String str = json.toString();
        JsonConverterBuilder converterBuilder = new JsonConverterBuilder();
        converterBuilder.configure();
        RemoveCollaboratorResp obj = converterBuilder.create().fromJson(str, RemoveCollaboratorResp.class);
        return obj;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this object.
     */
    public List<Long> getFailList() {
        return failList;
    }

    public String getResult() {
        return result;
    }

    public void setFailList(List<Long> failList) {
        this.failList = failList;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Prints fields under their JSON names: ids 3 and 7 with result ok print as
     * RemoveCollaboratorResp{fail_list=[3, 7], result='ok'}.
     */
    @Override
    public String toString() {
        return "RemoveCollaboratorResp{" +
                "fail_list=" + failList +
                ", result='" + result + '\'' +
                '}';
    }
}
