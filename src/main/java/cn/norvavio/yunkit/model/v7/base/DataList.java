/*
 * Generic page of results holding items of type T, a total count, a custom-permission flag and a
 * token for the next page.
 */
package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataList<T> extends YunData {

    public List<T> items;

    public long total;

    @Expose
    @SerializedName("has_custom_permission")
    public boolean hasCustomPermission;

    /**
     * Starts as "-1" and keeps that value unless deserialization sets next_page_token.
     */
    @Expose
    @SerializedName("next_page_token")
    public String nextPageToken = "-1";
}
