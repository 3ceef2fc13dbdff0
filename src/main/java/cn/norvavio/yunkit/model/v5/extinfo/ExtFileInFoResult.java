package cn.norvavio.yunkit.model.v5.extinfo;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class ExtFileInFoResult extends YunData {
    @Exported
    @SerializedKey("file_ext_infos")
    public List<FileExtInfo> fileExtInfos;
    @Exported
    @SerializedKey("msg")
    public String msg;
    @Exported
    @SerializedKey("result")
    public String result;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ExtFileInFoResult{fileExtInfos=");
        builder.append(this.fileExtInfos);
        builder.append(", msg='");
        builder.append(this.msg);
        builder.append("', result='");
        builder.append(this.result);
        builder.append("'}");
        return builder.toString();
    }
}
