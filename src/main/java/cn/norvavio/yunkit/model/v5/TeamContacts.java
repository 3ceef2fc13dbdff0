/*
 * Collects teams in a list serialized under woa_team, where each team carries only a final id
 * string given at construction.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamContacts extends AbsContacts {
    @Expose
    @SerializedName("woa_team")
    private List<WoaTeam> mDeptList = new ArrayList();

    public void addTeam(WoaTeam team) {
        this.mDeptList.add(team);
    }

    public List<WoaTeam> getTeamList() {
        return this.mDeptList;
    }

    public static class WoaTeam extends YunData {
        @Expose
        @SerializedName("teamid")
        private final String mTeamId;

        public WoaTeam(String teamId) {
            this.mTeamId = teamId;
        }

        public String getTeamId() {
            return this.mTeamId;
        }
    }
}
