package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * One page of items; items and total carry no key annotation.
 */
public class DataList<T> extends YunData {

    public List<T> items;

    public long total;

    @Exported
    @SerializedKey("has_custom_permission")
    public boolean hasCustomPermission;

    /**
     * Starts as "-1", not null, until a token is assigned.
     */
    @Exported
    @SerializedKey("next_page_token")
    public String nextPageToken = "-1";
}
