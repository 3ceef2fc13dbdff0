/*
 * One page of a permission listing: two parallel lists, one of folders and one of files, each
 * entry carrying a name and an id. It also carries a "next_query" string. Like the other models
 * here, it is filled by annotation-driven mapping and has no parsing code.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelfPermissionSubBean extends YunData {

    @Expose
    @SerializedName(value = "folders")
    public List<SelfPermissionSubFolder> folders;
    @Expose
    @SerializedName(value = "files")
    public List<SelfPermissionSubFile> files;
    @Expose
    @SerializedName(value = "next_query")
    public String nextQuery;


    /**
     * Has the same two fields as SelfPermissionSubFile but is a separate type, so folder and file
     * lists cannot be mixed.
     */
    public static class SelfPermissionSubFolder extends YunData {

        @Expose
        @SerializedName(value = "file_name")
        public String fileName;
        @Expose
        @SerializedName(value = "file_id")
        public String fileId;

        @Override
        public String toString() {
            // Prints fileId before fileName, in the reverse of the field order.
            return "SelfPermissionSubFolder{" +
                    "fileId='" + fileId + '\'' +
                    ", fileName='" + fileName + '\'' +
                    '}';
        }
    }

    public static class SelfPermissionSubFile extends YunData {

        @Expose
        @SerializedName(value = "file_name")
        public String fileName;
        @Expose
        @SerializedName(value = "file_id")
        public String fileId;

        @Override
        public String toString() {
            return "SelfPermissionSubFile{" +
                    "fileId='" + fileId + '\'' +
                    ", fileName='" + fileName + '\'' +
                    '}';
        }
    }
}
