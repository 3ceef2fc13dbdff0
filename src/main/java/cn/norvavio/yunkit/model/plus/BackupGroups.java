package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Wraps the groups list and exposes only a getter, with no setter.
 */
public class BackupGroups extends YunData {

    @SerializedKey(value = "groups")
    @Exported
    private List<TargetGroup> mGroups;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<TargetGroup> getGroups() {
        return mGroups;
    }

    /**
     * Fields are private with getters only, and nothing in this class sets them.
     */
    public static class TargetGroup extends YunData {
        /**
         * 企业id
         */
        @SerializedKey(value = "company_id")
        @Exported
        private long mCompanyId;

        /**
         * 企业名称
         */
        @SerializedKey(value = "company_name")
        @Exported
        private String mCompanyName;

        /**
         * 企业关联的团队空间id
         */
        @SerializedKey(value = "group_id")
        @Exported
        private long mGroupId;

        @SerializedKey(value = "selected")
        @Exported
        private boolean mSelected;

        /**
         * 团队空间来源类型
         */
        @SerializedKey(value = "type")
        @Exported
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
