/*
 * Holds one page of search results: a total count, the list of AiSearchResultItem entries, and the
 * string read from the "next_page_token" key.
 */
package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AiSearchData extends YunData {

    @Expose
    @SerializedName("total")
    public int total;

    @Expose
    @SerializedName("items")
    public List<AiSearchResultItem> items;

    @Expose
    @SerializedName("next_page_token")
    public String nextPageToken;

}
