/*
 * Wraps a FileLinkInfoCreate under the file_link_info key. It is written through the setter and
 * read through the getter, and it is null until either the setter or Gson fills it.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v5.FileLinkInfoCreate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateEntLinkShareBean extends YunData {

    /**
     * 文件链接分享信息
     */
    @Expose
    @SerializedName("file_link_info")
    private FileLinkInfoCreate fileLinkInfoCreate;

    public FileLinkInfoCreate getFileLinkInfoCreate() {
        return fileLinkInfoCreate;
    }

    public void setFileLinkInfoCreate(FileLinkInfoCreate fileLinkInfoCreate) {
        this.fileLinkInfoCreate = fileLinkInfoCreate;
    }
}
