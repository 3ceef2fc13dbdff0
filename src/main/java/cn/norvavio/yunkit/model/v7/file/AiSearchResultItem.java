/*
 * Holds one search hit: the matched FileInfoV7 and its FileSrcBean source, plus highlight and
 * content strings and a priority flag. It also holds a list of scored AiSearchResultLabelItem
 * entries and a separate string for the most relevant label, which is a plain string rather than
 * an index into that list.
 */
package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.FileSrcBean;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AiSearchResultItem extends YunData {

    @Expose
    @SerializedName("file")
    public FileInfoV7 file;

    @Expose
    @SerializedName("file_src")
    public FileSrcBean fileSrc;

    @Expose
    @SerializedName("otime")
    public boolean oTime;

    @Expose
    @SerializedName("highlights")
    public String highlights;

    @Expose
    @SerializedName("file_content")
    public String fileContent;

    @Expose
    @SerializedName("is_priority")
    public boolean isPriority;

    @Expose
    @SerializedName("most_relevant_label")
    public String mostRelevantLabel;

    @Expose
    @SerializedName("labels")
    public List<AiSearchResultLabelItem> labels;
}
