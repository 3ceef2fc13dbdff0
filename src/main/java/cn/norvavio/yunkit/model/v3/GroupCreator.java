/*
 * Describes the creator of a group: the shared role fields plus a vip value and optional extra
 * contact info. It is built either from a v7 CreatedBean, which has no vip or extras, or from an
 * org.json object, where the company id comes from the corpid key.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.v7.base.CreatedBean;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupCreator extends RoleBaseInfo {

    private static final long serialVersionUID = -6915517900091139683L;
    @SerializedName("vip")
    @Expose
    public final long vip;

    @SerializedName("extends")
    @Expose
    public final ExtendsInfo extendsInfo;

    public GroupCreator(long id, String name, String avatar, long companyId, long vip, ExtendsInfo extendsInfo) {
        super(id, name, avatar, companyId);
        this.vip = vip;
        this.extendsInfo = extendsInfo;
    }

    /**
     * vip is set to -1 and extendsInfo to null because the bean carries neither. This -1 differs
     * from the 0 that a parsed creator gets when vip is missing.
     */
    public static GroupCreator createGroupCreator(CreatedBean bean) {
        return new GroupCreator(
                bean.id,
                bean.name,
                bean.avatar,
                bean.companyId,
                -1,
                null
        );
    }

    /**
     * optLong and optString give 0 and empty text for missing keys. extends is read through
     * optJSONObject, so a missing or non-object value reaches ExtendsInfo.fromJsonObject as null
     * and leaves extendsInfo null.
     */
    public static GroupCreator fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        return new GroupCreator(
                json.optLong("id"),
                json.optString("name"),
                json.optString("avatar"),
                json.optLong("corpid"),
                json.optLong("vip"),
                ExtendsInfo.fromJsonObject(json.optJSONObject("extends"))
        );
    }

}
