package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;
import java.util.Map;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * No field has an initializer. Every getter returns null when its key was absent from the
 * response, so callers must null-check.
 */
public class TeamResult extends YunData {
    @Exported
    @SerializedKey("corp_dept_members")
    private List<CorpDeptMember> mCorpDeptMemberList;
    @Exported
    @SerializedKey("failList")
    private List<Map<String, String>> mFailList;
    @Exported
    @SerializedKey("result")
    private String mResult;
    @Exported
    @SerializedKey("woa_team_members")
    private List<WoaTeamMember> mTeamMemberList;

    /**
     * A read-only member record. There are no setters, so values come only from deserialization.
     */
    public static class CorpDeptMember extends YunData {
        @Exported
        @SerializedKey("companyid")
        private String mCompanyId;
        @Exported
        @SerializedKey("deptid")
        private String mDeptid;
        @Exported
        @SerializedKey("name")
        private String mName;
        @Exported
        @SerializedKey("permission")
        private String mPermission;

        public String getCompanyId() {
            return this.mCompanyId;
        }

        public String getDeptid() {
            return this.mDeptid;
        }

        public String getName() {
            return this.mName;
        }

        public String getPermission() {
            return this.mPermission;
        }
    }

    public List<CorpDeptMember> getCorpDeptMemberList() {
        return this.mCorpDeptMemberList;
    }

    public List<Map<String, String>> getFailList() {
        return this.mFailList;
    }

    public String getResult() {
        return this.mResult;
    }

    public List<WoaTeamMember> getTeamMemberList() {
        return this.mTeamMemberList;
    }

    /**
     * A read-only team record. It pairs a team id with a permission, and both stay null if
     * missing.
     */
    public static class WoaTeamMember extends YunData {
        @Exported
        @SerializedKey("permission")
        private String mPermission;
        @Exported
        @SerializedKey("teamid")
        private String mTeamId;

        public String getPermission() {
            return this.mPermission;
        }

        public String getTeamId() {
            return this.mTeamId;
        }
    }
}
