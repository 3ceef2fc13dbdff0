/*
 * Holds one label attached to a search hit: its name, a double score, and the array of strings
 * read from the "hit" key.
 */
package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AiSearchResultLabelItem extends YunData {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("score")
    public double score;

    @Expose
    @SerializedName("hit")
    public String[] hit;
}
