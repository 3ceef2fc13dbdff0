/*
 * Represents a group root permission response: a result string plus a nested record of integer
 * values under manage_perm, new_empty and upload. Fields are public and mapped by @SerializedName,
 * and there is no JSONObject constructor, so the object is filled by annotation-driven
 * deserialization.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupRootPermission extends YunData {


    /**
     *         "corp_group_perm": {
     *             "manage_perm": 0,
     *             "new_empty": 0,
     *             "upload": 0
     *   },
     *   "result": "ok"
     */

    private static final long serialVersionUID = -5443676859387700840L;
    @Expose
    @SerializedName("corp_group_perm")
    public CorpGroupPerm corpGroupPerm;
    @Expose
    @SerializedName("result")
    public String result;

    @Override
    public String toString() {
        return "GroupRootPermission{" +
                "corpGroupPerm=" + corpGroupPerm +
                ", result='" + result + '\'' +
                '}';
    }

    /**
     * Nested object under "corp_group_perm"; each int stays 0 when its key is absent from the
     * JSON.
     */
    public static class CorpGroupPerm extends YunData {

        private static final long serialVersionUID = -224529486497278115L;
        @Expose
        @SerializedName("manage_perm")
        public int managePerm;

        @Expose
        @SerializedName("new_empty")
        public int newEmpty;

        @Expose
        @SerializedName("upload")
        public int upload;

        @Override
        public String toString() {
            return "CorpGroupPerm{" +
                    "managePerm=" + managePerm +
                    ", newEmpty=" + newEmpty +
                    ", upload=" + upload +
                    '}';
        }
    }
}
