/*
 * Turns a JSON object whose top-level keys each map to an object with a users array and a total
 * into a map from key to FileInfo. The constructor first collects every key's object into
 * keysData. parse then converts each one, reading the users array with Gson into UserInfo objects
 * that nest Permission and Attrs. The result is computed once at construction and read through
 * getResult. The nested classes are plain holders whose serialized names match the JSON keys.
 */
package cn.norvavio.yunkit.model.kdocs;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class UserMapRespBean extends YunData {

    /**
     * keysData and mResult are declared further down, but their initializers run right after
     * super() returns, so both maps exist before getAllKeys fills one and parse replaces the
     * other.
     */
    public UserMapRespBean(JSONObject jsonObject) {
        super(jsonObject);
        getAllKeys(jsonObject);
        mResult = parse();

    }

    /**
     * Public, so a later call adds or overwrites keysData entries; mResult is only assigned in the
     * constructor, so such a call does not change getResult.
     */
    public void getAllKeys(JSONObject jsonObject) {
        Iterator<String> keyset = jsonObject.keys();

        while (keyset.hasNext()) {
            String key = keyset.next();
            try {
                // Every top-level value is cast to JSONObject, and a value of another type throws
                // ClassCastException, which the catch does not cover. get throws JSONException
                // only for an absent key, and each key here comes from the object's own iterator.
                keysData.put(key, (JSONObject) (jsonObject.get(key)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static final long serialVersionUID = -7309846186471300844L;
    /**
     * Maps each top-level key to its raw object; getAllKeys fills it and parse reads it.
     */
    private Map<String, JSONObject> keysData = new HashMap<>();

    /**
     * Replaced in the constructor by parse's result; getResult hands out this same map, so changes
     * a caller makes to it are visible here.
     */
    private Map<String, FileInfo> mResult = new HashMap<>();

    public Map<String, FileInfo> getResult() {
        return mResult;
    }

    /**
     * Builds a new map on each call without touching mResult. For
     * {"f1":{"users":[{...},{...}],"total":5}} it yields f1 mapped to a FileInfo with 2 users and
     * total 5. total is copied as given and not checked against the list size.
     */
    public Map<String, FileInfo> parse() {
        HashMap<String, FileInfo> result = new HashMap<>();
        // A plain Gson instance ignores @Expose, so every field of UserInfo and its nested objects
        // is filled by its @SerializedName.
        Gson mJsonContext = new Gson();
        Type list = new TypeToken<List<UserInfo>>() {
        }.getType();
        for (String key : keysData.keySet()) {
            JSONObject jo = keysData.get(key);
            // Each entry needs a users array: optJSONArray returns null when it is missing or not
            // an array, and calling toString on that null throws NullPointerException.
            String results = jo.optJSONArray("users").toString();
            List<UserInfo> data = mJsonContext.fromJson(results, list);
            // A missing or non-numeric total gives 0.
            int total = jo.optInt("total");
            result.put(key, new FileInfo(data, total));
        }
        return result;
    }

    /**
     * Pairs a parsed user list with the total reported beside it; the list is held as given, not
     * copied.
     */
    public static class FileInfo extends YunData {
        @Expose
        @SerializedName("users")
        private List<UserInfo> users;
        @Expose
        @SerializedName("total")
        private int total;

        public FileInfo(List<UserInfo> users, int total) {
            this.users = users;
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public List<UserInfo> getUsers() {
            return users;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUsers(List<UserInfo> users) {
            this.users = users;
        }

    }

    /**
     * One user as Gson reads it from a users array. Gson fills the fields by reflection, so this
     * class's constructor only serves code that builds instances directly.
     */
    public static class UserInfo extends YunData {
        @Expose
        @SerializedName("user_id")
        private String userId;
        @Expose
        @SerializedName("nickname")
        private String nickname;
        /**
         * create_time must be a JSON number or numeric string to fit this long; other text makes
         * Gson throw during parse.
         */
        @Expose
        @SerializedName("create_time")
        private long createTime;
        @Expose
        @SerializedName("avatar_url")
        private String avatarUrl;
        @Expose
        @SerializedName("status")
        private String status;
        /**
         * Kept as text, unlike create_time, so no numeric parsing happens for last_view_time.
         */
        @Expose
        @SerializedName("last_view_time")
        private String lastViewTime;
        /**
         * Nested objects are filled in the same Gson pass, and a missing key leaves the field
         * null.
         */
        @Expose
        @SerializedName("permission")
        private Permission permission;
        @Expose
        @SerializedName("attrs")
        private Attrs attrs;

        public Attrs getAttrs() {
            return attrs;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getLastViewTime() {
            return lastViewTime;
        }

        public String getNickname() {
            return nickname;
        }

        public Permission getPermission() {
            return permission;
        }

        public String getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public void setAttrs(Attrs attrs) {
            this.attrs = attrs;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setLastViewTime(String lastViewTime) {
            this.lastViewTime = lastViewTime;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPermission(Permission permission) {
            this.permission = permission;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Parameters follow the JSON key spelling, and each one is stored unchanged.
         */
        public UserInfo(String user_id, String nickname, long create_time, String avatar_url, String status,
                        String last_view_time, Permission permission, Attrs attrs) {
            this.userId = user_id;
            this.nickname = nickname;
            this.createTime = create_time;
            this.avatarUrl = avatar_url;
            this.status = status;
            this.lastViewTime = last_view_time;
            this.permission = permission;
            this.attrs = attrs;
        }

    }

    /**
     * The permission set attached to one user, filled from that user's permission object.
     */
    public static class Permission extends YunData {
        @Expose
        @SerializedName("has_multi_perm")
        private Boolean hasMultiPerm;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("subject_type")
        private String subjectType;
        @Expose
        @SerializedName("permissions")
        private List<String> permissions;
        @Expose
        @SerializedName("user_id")
        private String userId;

        public Boolean getHasMultiPerm() {
            return hasMultiPerm;
        }

        public String getName() {
            return name;
        }

        public List<String> getPermissions() {
            return permissions;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public String getUserId() {
            return userId;
        }

        public void setHasMultiPerm(Boolean hasMultiPerm) {
            this.hasMultiPerm = hasMultiPerm;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPermissions(List<String> permissions) {
            this.permissions = permissions;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Permission(Boolean has_multi_perm, String name, String subject_type, List<String> permissions,
                          String userId) {
            this.hasMultiPerm = has_multi_perm;
            this.name = name;
            this.subjectType = subject_type;
            this.permissions = permissions;
            this.userId = userId;
        }

    }

    /**
     * Extra user attributes, all held as Strings; Gson's String adapter also accepts JSON numbers
     * and booleans and stores their text.
     */
    public static class Attrs extends YunData {
        @Expose
        @SerializedName("certification")
        private String certification;
        @Expose
        @SerializedName("company_id")
        private String companyId;
        @Expose
        @SerializedName("company_ids")
        private String companyIds;
        @Expose
        @SerializedName("company_name")
        private String companyName;
        @Expose
        @SerializedName("conn_create_time")
        private String connCreateTime;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("incognito")
        private String incognito;
        @Expose
        @SerializedName("isPlus")
        private String isPlus;
        @Expose
        @SerializedName("origPerm")
        private String origPerm;
        @Expose
        @SerializedName("real_userid")
        private String realUserId;
        @Expose
        @SerializedName("regtime")
        private String regTime;

        /**
         * Arguments map one-to-one onto the fields in declaration order.
         */
        public Attrs(String certification, String company_id, String company_ids, String company_name,
                     String conn_create_time, String email, String incognito, String isPlus, String origPerm,
                     String real_userid,
                     String regtime) {
            this.certification = certification;
            this.companyId = company_id;
            this.companyIds = company_ids;
            this.companyName = company_name;
            this.connCreateTime = conn_create_time;
            this.email = email;
            this.incognito = incognito;
            this.isPlus = isPlus;
            this.origPerm = origPerm;
            this.realUserId = real_userid;
            this.regTime = regtime;
        }

        public String getCertification() {
            return certification;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyIds() {
            return companyIds;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getConnCreateTime() {
            return connCreateTime;
        }

        public String getEmail() {
            return email;
        }

        public String getIncognito() {
            return incognito;
        }

        public String getIsPlus() {
            return isPlus;
        }

        public String getOrigPerm() {
            return origPerm;
        }

        public String getRealUserId() {
            return realUserId;
        }

        public String getRegTime() {
            return regTime;
        }

        public void setCertification(String certification) {
            this.certification = certification;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyIds(String companyIds) {
            this.companyIds = companyIds;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setConnCreateTime(String connCreateTime) {
            this.connCreateTime = connCreateTime;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIncognito(String incognito) {
            this.incognito = incognito;
        }

        public void setIsPlus(String isPlus) {
            this.isPlus = isPlus;
        }

        public void setOrigPerm(String origPerm) {
            this.origPerm = origPerm;
        }

        public void setRealUserId(String realUserId) {
            this.realUserId = realUserId;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }

    }
}
