/*
 * Holds a result string, a message string and a list of FileExtInfo records, with a toString for
 * debugging.
 */
package cn.norvavio.yunkit.model.v5.extinfo;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtFileInFoResult extends YunData {
    @Expose
    @SerializedName("file_ext_infos")
    public List<FileExtInfo> fileExtInfos;
    @Expose
    @SerializedName("msg")
    public String msg;
    @Expose
    @SerializedName("result")
    public String result;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ExtFileInFoResult{fileExtInfos=");
        // The list prints through its own toString, which puts each FileExtInfo inside brackets,
        // or prints null when the list is absent; only the two strings get quotes.
        builder.append(this.fileExtInfos);
        builder.append(", msg='");
        builder.append(this.msg);
        builder.append("', result='");
        builder.append(this.result);
        builder.append("'}");
        return builder.toString();
    }
}
