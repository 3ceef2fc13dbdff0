package cn.norvavio.yunkit.model.v5;

import java.util.List;

import unnamed.SerializedKey;

public class FolderInfoV5 {

    @SerializedKey("result")
    public String result;
    @SerializedKey("msg")
    public String msg;
    @SerializedKey("folders")
    public List<FoldersBean> folders;
    @SerializedKey("fail_list")
    public List<FailListBean> failList;

    public static class FoldersBean {

        @SerializedKey("name")
        public String name;
        @SerializedKey("type")
        public String type;
        @SerializedKey("file_id")
        public long fileId;
        @SerializedKey("count")
        public int count;
        /**
         * size is a double while count is an int, so size may carry a fraction.
         */
        @SerializedKey("size")
        public double size;
    }

    public static class FailListBean {

        @SerializedKey("file_id")
        public long fileId;
        @SerializedKey("msg")
        public String msg;
        @SerializedKey("result")
        public String result;
    }
}
