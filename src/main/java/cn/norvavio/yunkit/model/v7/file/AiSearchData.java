package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * One page of search results, with total and next_page_token sent alongside the items.
 */
public class AiSearchData extends YunData {

    @Exported
    @SerializedKey("total")
    public int total;

    @Exported
    @SerializedKey("items")
    public List<AiSearchResultItem> items;

    @Exported
    @SerializedKey("next_page_token")
    public String nextPageToken;

}
