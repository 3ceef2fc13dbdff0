package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.FileSrcBean;

import java.io.Serializable;
import java.util.List;

import unnamed.SerializedKey;

/**
 * Search hit holding the file, its source, content text and name highlights.
 */
public class FileSearchInfoItemV7  extends YunData {

    @SerializedKey("highlights")
    public Highlights highlights;

    @SerializedKey("file")
    public FileInfoV7 file;

    @SerializedKey(value = "file_content")
    public String fileContent;

    @SerializedKey(value = "file_src")
    public FileSrcBean fileSrc;

    /**
     * Highlights is nested and does not extend YunData, so it implements Serializable itself.
     */
    public static class Highlights implements Serializable {
        @SerializedKey(value = "name")
        public List<String> name;
    }

}
