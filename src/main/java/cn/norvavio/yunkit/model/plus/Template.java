package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.util.TextUtil;

import unnamed.Exported;
import unnamed.SerializedKey;

public class Template extends YunData {

    /**
     * Values for the itemType field. ITEM_TYPE_DEFAULT (0) is the value a new instance starts
     * with.
     */
    public static final int ITEM_TYPE_DEFAULT = 0;
    public static final int ITEM_TYPE_NEW = 1;
    public static final int ITEM_TYPE_SEND_WEICHAT = 2;
    /**
     * Java serialization uses this fixed id to match stored Template instances, so keep it
     * unchanged.
     */
    private static final long serialVersionUID = -1135122076109316691L;

    @SerializedKey("category_id")
    @Exported
    public int categoryId;

    @SerializedKey("category_name")
    @Exported
    public String categoryName;

    @SerializedKey("detail_introduction")
    @Exported
    public String detailIntroduction;

    @SerializedKey("id")
    @Exported
    public String id;

    @SerializedKey("image_url")
    @Exported
    public String imageUrl;

    /**
     * Mapped to the camelCase key "itemType", not a snake_case key like its neighbours.
     */
    @SerializedKey("itemType")
    @Exported
    public int type = ITEM_TYPE_DEFAULT;

    @SerializedKey("name")
    @Exported
    public String name;

    @SerializedKey("resid")
    @Exported
    public int resId;

    @SerializedKey("roleid")
    @Exported
    public String roleid;

    @SerializedKey("subtitle")
    @Exported
    public String subtitle;

    @SerializedKey("tag")
    @Exported
    public String tag;

    @SerializedKey("title")
    @Exported
    public String title;

    @SerializedKey("video_page_url")
    @Exported
    public String videoPageUrl;

    @SerializedKey("video_url")
    @Exported
    public String videoUrl;

    /**
     * True only when TextUtil.isEmpty is false for all of imageUrl, name, title, id and subtitle.
     * The category, tag and video fields are not checked.
     */
    public boolean checkCanUse() {
        return !(TextUtil.isEmpty(imageUrl) || TextUtil.isEmpty(name) || TextUtil.isEmpty(title)
                || TextUtil.isEmpty(id) || TextUtil.isEmpty(subtitle));
    }

}
