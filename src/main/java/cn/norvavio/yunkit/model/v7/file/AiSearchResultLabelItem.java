package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * One label on a search hit.
 */
public class AiSearchResultLabelItem extends YunData {

    @Exported
    @SerializedKey("name")
    public String name;

    /**
     * score is fractional.
     */
    @Exported
    @SerializedKey("score")
    public double score;

    /**
     * hit holds several strings.
     */
    @Exported
    @SerializedKey("hit")
    public String[] hit;
}
