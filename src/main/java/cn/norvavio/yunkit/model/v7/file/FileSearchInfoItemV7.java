/*
 * Holds one file search hit: the FileInfoV7, its content string and FileSrcBean source, and a
 * Highlights object whose name list holds the highlighted strings.
 */
package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.FileSrcBean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FileSearchInfoItemV7  extends YunData {

    @SerializedName("highlights")
    public Highlights highlights;

    @SerializedName("file")
    public FileInfoV7 file;

    @SerializedName(value = "file_content")
    public String fileContent;

    @SerializedName(value = "file_src")
    public FileSrcBean fileSrc;

    /**
     * Static nested, so it is created without an outer instance; it maps only the "name" key, as a
     * list of strings.
     */
    public static class Highlights implements Serializable {
        @SerializedName(value = "name")
        public List<String> name;
    }

}
