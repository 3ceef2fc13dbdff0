/*
 * Holds a result string, a list of failure entries, and lists of corporate department members and
 * team members, with each member kind modelled by a nested class. All fields are read-only through
 * getters and have no initializers, so any list or string left unpopulated stays null and callers
 * must check for that.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamResult extends YunData {
    @Expose
    @SerializedName("corp_dept_members")
    private List<CorpDeptMember> mCorpDeptMemberList;
    @Expose
    @SerializedName("failList")
    private List<Map<String, String>> mFailList;
    @Expose
    @SerializedName("result")
    private String mResult;
    @Expose
    @SerializedName("woa_team_members")
    private List<WoaTeamMember> mTeamMemberList;

    /**
     * One department member, made of company id, department id, name and permission, each a string
     * under its own JSON key.
     */
    public static class CorpDeptMember extends YunData {
        @Expose
        @SerializedName("companyid")
        private String mCompanyId;
        @Expose
        @SerializedName("deptid")
        private String mDeptid;
        @Expose
        @SerializedName("name")
        private String mName;
        @Expose
        @SerializedName("permission")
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
     * One team member, reduced to a team id and a permission string.
     */
    public static class WoaTeamMember extends YunData {
        @Expose
        @SerializedName("permission")
        private String mPermission;
        @Expose
        @SerializedName("teamid")
        private String mTeamId;

        public String getPermission() {
            return this.mPermission;
        }

        public String getTeamId() {
            return this.mTeamId;
        }
    }
}
