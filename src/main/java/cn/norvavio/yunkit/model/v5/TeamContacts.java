package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class TeamContacts extends AbsContacts {
    @Exported
    @SerializedKey("woa_team")
    private List<WoaTeam> mDeptList = new ArrayList();

    /**
     * Appends without checking for duplicates.
     */
    public void addTeam(WoaTeam team) {
        this.mDeptList.add(team);
    }

    public List<WoaTeam> getTeamList() {
        return this.mDeptList;
    }

    public static class WoaTeam extends YunData {
        @Exported
        @SerializedKey("teamid")
        private final String mTeamId;

        public WoaTeam(String teamId) {
            this.mTeamId = teamId;
        }

        public String getTeamId() {
            return this.mTeamId;
        }
    }
}
