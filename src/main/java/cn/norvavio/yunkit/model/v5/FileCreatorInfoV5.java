/*
 * Wraps a file's creator record together with a result string. The result field has a serialized
 * name but no @Expose, so a Gson instance that requires @Expose skips it.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.FileCreatorInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileCreatorInfoV5 extends YunData {
    private static final long serialVersionUID = -7540032559355741532L;

    @SerializedName("creator")
    @Expose
    public FileCreatorInfo creator;

    @SerializedName("result")
    public String result;
}
