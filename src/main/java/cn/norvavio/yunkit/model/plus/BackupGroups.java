/*
 * Reply listing groups, each a TargetGroup with a company id and name, a group id, a source type
 * and a selected flag. The fields are private, with getters but no setters or constructors here,
 * so Gson fills them from the JSON.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackupGroups extends YunData {

    @SerializedName(value = "groups")
    @Expose
    private List<TargetGroup> mGroups;

    /**
     * Returns the list Gson built, or null if the reply had no groups key.
     */
    public List<TargetGroup> getGroups() {
        return mGroups;
    }

    /**
     * The numeric ids are longs and read 0 when missing; mSelected is false when missing.
     */
    public static class TargetGroup extends YunData {
        /**
         * 企业id
         */
        @SerializedName(value = "company_id")
        @Expose
        private long mCompanyId;

        /**
         * 企业名称
         */
        @SerializedName(value = "company_name")
        @Expose
        private String mCompanyName;

        /**
         * 企业关联的团队空间id
         */
        @SerializedName(value = "group_id")
        @Expose
        private long mGroupId;

        /**
         * This flag is read through isSelected() rather than a get-prefixed getter.
         */
        @SerializedName(value = "selected")
        @Expose
        private boolean mSelected;

        /**
         * 团队空间来源类型
         */
        @SerializedName(value = "type")
        @Expose
        private String mType;

        public long getCompanyId() {
            return mCompanyId;
        }

        public String getCompanyName() {
            return mCompanyName;
        }

        public long getGroupId() {
            return mGroupId;
        }

        public String getType() {
            return mType;
        }

        public boolean isSelected() {
            return mSelected;
        }
    }
}
