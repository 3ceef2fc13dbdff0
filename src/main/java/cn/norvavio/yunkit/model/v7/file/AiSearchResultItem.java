package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.FileSrcBean;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * One search hit: the file, where it comes from, matched text and labels.
 */
public class AiSearchResultItem extends YunData {

    @Exported
    @SerializedKey("file")
    public FileInfoV7 file;

    @Exported
    @SerializedKey("file_src")
    public FileSrcBean fileSrc;

    /**
     * otime is read as a boolean, not as a timestamp like ctime or mtime.
     */
    @Exported
    @SerializedKey("otime")
    public boolean oTime;

    @Exported
    @SerializedKey("highlights")
    public String highlights;

    @Exported
    @SerializedKey("file_content")
    public String fileContent;

    @Exported
    @SerializedKey("is_priority")
    public boolean isPriority;

    /**
     * most_relevant_label is a plain string next to the full labels list.
     */
    @Exported
    @SerializedKey("most_relevant_label")
    public String mostRelevantLabel;

    @Exported
    @SerializedKey("labels")
    public List<AiSearchResultLabelItem> labels;
}
