/*
 * Converts a response of the form {"array":[...]} into a list of GroupMemberInfo. Each element
 * goes through a Gson built by JsonConverterBuilder with excludeNonExported enabled. Any failure
 * during the conversion returns null instead of a partly filled result.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.GroupMember;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.Gson;
import unnamed.JsonConverterBuilder;
import com.google.gson.annotations.SerializedName;

public class BatchRecentGroupMemberInfo extends YunData {

    private static final long serialVersionUID = 1328762471567665859L;

    @Expose
    @SerializedName("memberInfos")
    public List<GroupMemberInfo> memberInfos;

    public static BatchRecentGroupMemberInfo transfer(JSONObject json) {
        try {
            BatchRecentGroupMemberInfo result = new BatchRecentGroupMemberInfo();
            result.memberInfos = new ArrayList<GroupMemberInfo>();
            // The value is stringified and reparsed, which works whether "array" holds a JSONArray
            // or a string containing one. A missing key throws and ends in the catch.
            JSONArray arr = new JSONArray(json.get("array").toString());
            JsonConverterBuilder jsonConverterBuilder = new JsonConverterBuilder();
            jsonConverterBuilder.excludeNonExported();
            Gson gson = jsonConverterBuilder.build();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject json1 = arr.optJSONObject(i);
                // Non-object elements are skipped, so memberInfos can be shorter than the input
                // array.
                if (json1 != null) {
                    GroupMemberInfo memberInfo = gson.fromJson(json1.toString(), GroupMemberInfo.class);
                    result.memberInfos.add(memberInfo);
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing BatchRecentGroupMemberInfo.
     * The JSON key "id" maps to groupid.
     */
    public class GroupMemberInfo {

        @Expose
        @SerializedName("id")
        public String groupid;

        @Expose
        @SerializedName("recent_members")
        public List<GroupMember> recentMembers;
    }
}
