/*
 * Workspace summary parsed from org.json. The constructor reads the workspace number, the activity
 * time and the new_view flag, then builds one Companies entry per element of "companies". Each
 * company reads its own scalars, an icon object and an optional list of view statuses. The view
 * statuses are kept in an unmodifiable list and handed out only as copies. Missing scalar keys
 * fall back to the opt* defaults of 0, false or an empty string.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Workspaces extends YunData {

    public Workspaces(JSONObject json) throws JSONException {
        super(json);
        // optLong returns 0 when the key is missing or not numeric.
        workspace = json.optLong("workspace");
        workspaceActivityTime = json.optLong("workspace_activity_time");
        newView = new NewView(json.optJSONObject("new_view"));
        JSONArray array = json.optJSONArray("companies");
        companies = new LinkedList<>();
        if (array != null) {
            for (int i = 0, count = array.length(); i < count; ++i) {
                // getJSONObject throws on a non-object element, which aborts the whole parse,
                // unlike view_status below, where such entries are skipped.
                companies.add(new Companies(array.getJSONObject(i)));
            }
        }
    }

    @Expose
    @SerializedName(value = "workspace")
    public long workspace;
    @Expose
    @SerializedName(value = "workspace_activity_time")
    public long workspaceActivityTime;
    @Expose
    @SerializedName(value = "new_view")
    public NewView newView;
    @Expose
    @SerializedName(value = "companies")
    public List<Companies> companies;

    /**
     * Wraps the single boolean found under "new_view" -> "value".
     */
    public static class NewView {
        @Expose
        @SerializedName(value = "value")
        public boolean value;

        public NewView(JSONObject json) {
            value = json.optBoolean("value");
        }
    }

    public static class Companies {

        public Companies(JSONObject json) {
            id = json.optLong("id");
            logo = json.optString("logo");
            name = json.optString("name");
            roleId = json.optInt("role_id");
            // FileCorpIcon accepts a null object, so a missing "file_corp_icon" still yields an
            // icon instance with default field values.
            fileCorpIcon = new FileCorpIcon(json.optJSONObject("file_corp_icon"));
            JSONArray array = json.optJSONArray("view_status");
            // When "view_status" is absent, viewStatus stays null, and getViewStatus turns that
            // into an empty list.
            if (array != null) {
                List<ViewStatus> list = new LinkedList<>();
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject jsonItem = array.optJSONObject(i);
                    // Non-object entries are dropped, so the list can be shorter than the JSON
                    // array.
                    if (jsonItem != null) {
                        list.add(new ViewStatus(jsonItem.optString("status"), jsonItem.optString("reason")));
                    }
                }
                // Wrapped as unmodifiable so the stored list cannot change through a shared
                // reference.
                viewStatus = Collections.unmodifiableList(list);
            }
        }

        @Expose
        @SerializedName(value = "id")
        public long id;
        @Expose
        @SerializedName(value = "logo")
        public String logo;
        @Expose
        @SerializedName(value = "name")
        public String name;
        @Expose
        @SerializedName(value = "role_id")
        public int roleId;
        @Expose
        @SerializedName(value = "view_status")
        private List<ViewStatus> viewStatus;
        @Expose
        @SerializedName(value = "file_corp_icon")
        public FileCorpIcon fileCorpIcon;

        /**
         * Returns a fresh LinkedList copy, so callers may edit it freely. When no statuses were
         * parsed, it returns Collections.emptyList(), which throws UnsupportedOperationException
         * on add.
         */
        public List<ViewStatus> getViewStatus() {
            if (this.viewStatus != null) {
                return new LinkedList<>(this.viewStatus);
            }

            return Collections.emptyList();
        }

        /**
         * Immutable pair: both fields are private and set only in the constructor.
         */
        public static class ViewStatus {
            @Expose
            @SerializedName(value = "status")
            private String status;
            @Expose
            @SerializedName(value = "reason")
            private String reason;

            public ViewStatus(String status, String reason) {
                this.status = status;
                this.reason = reason;
            }

            public String getReason() {
                return reason;
            }

            public String getStatus() {
                return status;
            }
        }

        public static class FileCorpIcon {
            @Expose
            @SerializedName(value = "default_url")
            public String defaultUrl;
            @Expose
            @SerializedName(value = "is_default_corp_icon")
            public boolean isDefaultCorpIcon;
            @Expose
            @SerializedName(value = "openness")
            public int openness;
            @Expose
            @SerializedName(value = "saturation")
            public int saturation;

            public FileCorpIcon(JSONObject json) {
                // On null input, defaultUrl stays null, the flag false and both ints 0.
                if (json == null) {
                    return;
                }
                defaultUrl = json.optString("default_url");
                isDefaultCorpIcon = json.optBoolean("is_default_corp_icon");
                openness = json.optInt("openness");
                saturation = json.optInt("saturation");
            }
        }

        /**
         * A status string value that callers can compare a ViewStatus status against; nothing in
         * this class uses it.
         */
        public static final String STATUS_FORBIDDEN = "ip_forbidden";
    }
}
