package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.FileCreatorInfo;

import unnamed.Exported;
import unnamed.SerializedKey;

public class FileCreatorInfoV5 extends YunData {
    private static final long serialVersionUID = -7540032559355741532L;

    @SerializedKey("creator")
    @Exported
    public FileCreatorInfo creator;

    @SerializedKey("result")
    public String result;
}
