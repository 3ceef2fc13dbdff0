/*
 * Plain field holder for a batch folder response. It has a result and message, the folders that
 * succeeded with their name, type, id, count and size, and a list of failures, each with a file
 * id, message and result. Fields are matched to JSON purely by @SerializedName.
 */
package cn.norvavio.yunkit.model.v5;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FolderInfoV5 {

    @SerializedName("result")
    public String result;
    @SerializedName("msg")
    public String msg;
    @SerializedName("folders")
    public List<FoldersBean> folders;
    @SerializedName("fail_list")
    public List<FailListBean> failList;

    public static class FoldersBean {

        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;
        @SerializedName("file_id")
        public long fileId;
        @SerializedName("count")
        public int count;
        @SerializedName("size")
        public double size;
    }

    public static class FailListBean {

        @SerializedName("file_id")
        public long fileId;
        @SerializedName("msg")
        public String msg;
        @SerializedName("result")
        public String result;
    }
}
