/*
 * Gson-mapped item with display strings and ids, plus an item type and a check that its required
 * strings are filled.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.util.TextUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Template extends YunData {

    public static final int ITEM_TYPE_DEFAULT = 0;
    public static final int ITEM_TYPE_NEW = 1;
    public static final int ITEM_TYPE_SEND_WEICHAT = 2;
    private static final long serialVersionUID = -1135122076109316691L;

    @SerializedName("category_id")
    @Expose
    public int categoryId;

    @SerializedName("category_name")
    @Expose
    public String categoryName;

    @SerializedName("detail_introduction")
    @Expose
    public String detailIntroduction;

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("image_url")
    @Expose
    public String imageUrl;

    /**
     * Starts at ITEM_TYPE_DEFAULT (0) from the field initializer and keeps that value when Gson
     * finds no itemType key; a payload with "itemType": 2 sets it to ITEM_TYPE_SEND_WEICHAT.
     */
    @SerializedName("itemType")
    @Expose
    public int type = ITEM_TYPE_DEFAULT;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("resid")
    @Expose
    public int resId;

    @SerializedName("roleid")
    @Expose
    public String roleid;

    @SerializedName("subtitle")
    @Expose
    public String subtitle;

    @SerializedName("tag")
    @Expose
    public String tag;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("video_page_url")
    @Expose
    public String videoPageUrl;

    @SerializedName("video_url")
    @Expose
    public String videoUrl;

    /**
     * Returns true only when TextUtil.isEmpty reports none of imageUrl, name, title, id and
     * subtitle as empty; for example a template with an empty subtitle returns false even if the
     * other four are set.
     */
    public boolean checkCanUse() {
        return !(TextUtil.isEmpty(imageUrl) || TextUtil.isEmpty(name) || TextUtil.isEmpty(title)
                || TextUtil.isEmpty(id) || TextUtil.isEmpty(subtitle));
    }

}
