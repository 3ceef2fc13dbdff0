/*
 * Bundles the privileges of the user's current level, the next level, and the top level (40), plus
 * optionally a list covering every level in the config. The config is an object keyed by decimal
 * level strings. It is turned into this bundle by the (long, JSONObject) constructor with the
 * first-shape parser, or by fromMemberPrivilegeV2 with the V2 parser. toJsonObject writes only the
 * three single-level entries, and the JSONObject constructor reads exactly those back. A restored
 * instance therefore has a null mAllMemberInfos.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MemberPrivilegeInfos extends YunData {

    private static final long serialVersionUID = -1898681823925655671L;

    /**
     * Level codes double as keys into the config object; 40 is treated as the top level.
     */
    public static final long MEMTYPE_SILVER = 20; // 银卡
    public static final long MEMTYPE_PT = 40; // 铂金会员

    @Expose
    @SerializedName("mCurrentInfo")
    public final MemberPrivilegeInfo mCurrentInfo; // 当前会员等级的权限
    @Expose
    @SerializedName("mNextLevelInfo")
    public final MemberPrivilegeInfo mNextLevelInfo; // 下一个会员级别的权限
    @Expose
    @SerializedName("mTopLevelInfo")
    public final MemberPrivilegeInfo mTopLevelInfo; // 最高会员级别的权限
    /**
     * Not final; it stays null when built through the three-argument constructor or restored from
     * JSON.
     */
    @Expose
    @SerializedName("mAllMemberInfos")
    public List<MemberPrivilegeInfo> mAllMemberInfos;   //全部会员信息

    /**
     * Reads the form written by toJsonObject; each nested object present must carry "level", and
     * any absent entry stays null.
     */
    public MemberPrivilegeInfos(JSONObject data) throws JSONException {
        super(data);
        JSONObject currentObj = data.optJSONObject("mCurrentInfo");
        JSONObject nextLevelObj = data.optJSONObject("mNextLevelInfo");
        JSONObject topLevelObj = data.optJSONObject("mTopLevelInfo");
        if (currentObj != null) {
            this.mCurrentInfo = MemberPrivilegeInfo.fromJsonObject(currentObj.getLong("level"), currentObj);
        } else {
            this.mCurrentInfo = null;
        }
        if (nextLevelObj != null) {
            this.mNextLevelInfo = MemberPrivilegeInfo.fromJsonObject(nextLevelObj.getLong("level"), nextLevelObj);
        } else {
            this.mNextLevelInfo = null;
        }
        if (topLevelObj != null) {
            this.mTopLevelInfo = MemberPrivilegeInfo.fromJsonObject(topLevelObj.getLong("level"), topLevelObj);
        } else {
            this.mTopLevelInfo = null;
        }
    }

    public static MemberPrivilegeInfos fromJsonObject(JSONObject data) throws JSONException {
        if (data == null) {
            return null;
        }

        return new MemberPrivilegeInfos(data);
    }

    /**
     * Each key is parsed as a level. An entry whose key is not numeric or whose fields are missing
     * is silently skipped. A value that is not an object adds null to the list. The order follows
     * the key iterator, with no sorting.
     */
    private List<MemberPrivilegeInfo> fromJsonObjectForAll(JSONObject data) {
        Iterator<String> iterator = data.keys();
        List<MemberPrivilegeInfo> list = new ArrayList<>();
        while (iterator.hasNext()){
            try {
                String key = String.valueOf(iterator.next());
                MemberPrivilegeInfo info = MemberPrivilegeInfo.fromJsonObject(Long.parseLong(key), data.optJSONObject(key));
                list.add(info);
            }catch (Exception ignore){}
        }
        return list;
    }
    /**
     * Same walk as fromJsonObjectForAll, but each entry goes through the V2 parser.
     */
    private static List<MemberPrivilegeInfo> fromJsonObjectForAllV2(JSONObject data) {
        Iterator<String> iterator = data.keys();
        List<MemberPrivilegeInfo> list = new ArrayList<>();
        while (iterator.hasNext()){
            try {
                String key = String.valueOf(iterator.next());
                MemberPrivilegeInfo info = MemberPrivilegeInfo.fromJsonObjectV2(Long.parseLong(key), data.optJSONObject(key));
                list.add(info);
            }catch (Exception ignore){}
        }
        return list;
    }

    /**
     * The next level is 40 when userLevel is at least 20, otherwise 20. For example, 0 gives 20,
     * and both 20 and 40 give 40. The current entry is looked up under the exact userLevel key, so
     * a level with no entry leaves mCurrentInfo null.
     */
    public static MemberPrivilegeInfos fromMemberPrivilegeV2(long userLevel, JSONObject data) throws JSONException {
        long level = MEMTYPE_SILVER;
        if (userLevel >= MEMTYPE_SILVER) {
            level = MEMTYPE_PT;
        } else if (userLevel >= MEMTYPE_PT) {
            level = userLevel;
        }
        MemberPrivilegeInfo currentInfo =
                MemberPrivilegeInfo.fromJsonObjectV2(userLevel, data.optJSONObject(String.valueOf(userLevel)));
        MemberPrivilegeInfo nextLevelInfo =
                MemberPrivilegeInfo.fromJsonObjectV2(level, data.optJSONObject(String.valueOf(level)));
        MemberPrivilegeInfo topLevelInfo =
                MemberPrivilegeInfo.fromJsonObjectV2(MEMTYPE_PT, data.optJSONObject(String.valueOf(MEMTYPE_PT)));
        List<MemberPrivilegeInfo> all = fromJsonObjectForAllV2(data);
        return new MemberPrivilegeInfos(currentInfo, nextLevelInfo, topLevelInfo, all);
    }

    /**
     * mAllMemberInfos is not written, so a round trip through this method and the JSONObject
     * constructor drops it.
     */
    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (mCurrentInfo != null) {
                jsonObject.put("mCurrentInfo", mCurrentInfo.toJsonObject());
            }
            if (mNextLevelInfo != null) {
                jsonObject.put("mNextLevelInfo", mNextLevelInfo.toJsonObject());
            }
            if (mTopLevelInfo != null) {
                jsonObject.put("mTopLevelInfo", mTopLevelInfo.toJsonObject());
            }
            return jsonObject;
        } catch (JSONException e) {
            YunLog.getInstance().e(e, "can not convert to json object.");
            return null;
        }
    }

    public MemberPrivilegeInfos(MemberPrivilegeInfo currentInfo, MemberPrivilegeInfo nextLevelInfo,
                                       MemberPrivilegeInfo topLevelInfo, List<MemberPrivilegeInfo> all) {
        this.mCurrentInfo = currentInfo;
        this.mNextLevelInfo = nextLevelInfo;
        this.mTopLevelInfo = topLevelInfo;
        this.mAllMemberInfos = all;
    }

    /**
     * Chooses the next level with the same rule as fromMemberPrivilegeV2. userLevel 10 gives next
     * level 20, and the top entry is always read from key "40".
     */
    public MemberPrivilegeInfos(long userLevel, JSONObject data) throws JSONException {
        long level = MEMTYPE_SILVER;
        if (userLevel >= MEMTYPE_SILVER) {
            level = MEMTYPE_PT;
        } else if (userLevel >= MEMTYPE_PT) {
            level = userLevel;
        }
        this.mCurrentInfo = MemberPrivilegeInfo.fromJsonObject(userLevel, data.optJSONObject(String.valueOf(userLevel)));
        this.mNextLevelInfo = MemberPrivilegeInfo.fromJsonObject(level, data.optJSONObject(String.valueOf(level)));
        this.mTopLevelInfo = MemberPrivilegeInfo.fromJsonObject(MEMTYPE_PT, data.optJSONObject(String.valueOf(MEMTYPE_PT)));
        this.mAllMemberInfos = fromJsonObjectForAll(data);
    }

    /**
     * Leaves mAllMemberInfos null.
     */
    public MemberPrivilegeInfos(MemberPrivilegeInfo currentInfo, MemberPrivilegeInfo nextLevelInfo,
                                       MemberPrivilegeInfo topLevelInfo) {
        this.mCurrentInfo = currentInfo;
        this.mNextLevelInfo = nextLevelInfo;
        this.mTopLevelInfo = topLevelInfo;
    }
}
