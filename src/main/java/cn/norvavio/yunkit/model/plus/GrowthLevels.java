/*
 * Maps a JSON object onto public fields through Gson's @SerializedName, with nested static classes
 * for the "basic", "current" and "levels" parts. The top object points to one Basic flag set, one
 * CurrentDTO score set and a list of Levels, and each Levels entry holds lists of Tasks and
 * Awards. None of these classes has methods or state beyond its fields, so callers read the fields
 * directly once Gson has filled them. Primitive fields fall back to false or 0 when a key is
 * absent, while object and list fields stay null, so basic, current and levels all need a null
 * check.
 */
package cn.norvavio.yunkit.model.plus;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds two level values that Gson fills independently: currentLevel here is a String while
 * current.level is an int, and nothing in this class keeps the two in step.
 */
public class GrowthLevels {

    @SerializedName("basic")
    @Expose
    public Basic basic;

    @SerializedName("can_receive")
    @Expose
    public boolean canReceive;

    @SerializedName("can_show")
    @Expose
    public boolean canShow;

    @SerializedName("current")
    @Expose
    public CurrentDTO current;

    @SerializedName("current_level")
    @Expose
    public String currentLevel;

    @SerializedName("have_receive_permission")
    @Expose
    public boolean haveReceivePermission;

    /**
     * Stays null, not empty, when the key is missing, so iterating it without a check throws
     * NullPointerException.
     */
    @SerializedName("levels")
    @Expose
    public List<Levels> levels;

    /**
     * A set of boolean flags plus one int score; a flag missing from the JSON reads as false,
     * which cannot be told apart from an explicit false.
     */
    public static class Basic {
        @SerializedName("is_add_admin")
        @Expose
        public boolean isAddAdmin;

        @SerializedName("is_auth")
        @Expose
        public boolean isAuth;

        @SerializedName("is_created_group")
        @Expose
        public boolean isCreatedGroup;

        @SerializedName("is_doc_auto_cloud")
        @Expose
        public boolean isDocAutoCloud;

        @SerializedName("is_enter_work")
        @Expose
        public boolean isEnterWork;

        @SerializedName("is_invited")
        @Expose
        public boolean isInvited;

        @SerializedName("is_open_water_mark")
        @Expose
        public boolean isOpenWaterMark;

        @SerializedName("is_use_doc")
        @Expose
        public boolean isUseDoc;

        @SerializedName("is_work_usage")
        @Expose
        public boolean isWorkUsage;

        @SerializedName("total_grade")
        @Expose
        public int totalGrade;
    }

    /**
     * Every field is a primitive int, so a missing key reads as 0; for example a payload holding
     * only "level": 3 yields level 3 and zero in every other counter.
     */
    public static class CurrentDTO {
        @SerializedName("admin_func_usage")
        @Expose
        public int adminFuncUsage;

        @SerializedName("client_activity")
        @Expose
        public int clientActivity;

        @SerializedName("company_id")
        @Expose
        public int companyId;

        @SerializedName("cooper_edit_usage")
        @Expose
        public int cooperEditUsage;

        @SerializedName("doc_share_usage")
        @Expose
        public int docShareUsage;

        @SerializedName("group_user_activity")
        @Expose
        public int groupUserActivity;

        @SerializedName("level")
        @Expose
        public int level;

        @SerializedName("org_info_integrity")
        @Expose
        public int orgInfoIntegrity;

        @SerializedName("per_user_group_activity")
        @Expose
        public int perUserGroupActivity;

        @SerializedName("per_user_group_doc_activity")
        @Expose
        public int perUserGroupDocActivity;

        @SerializedName("per_user_group_doc_increment")
        @Expose
        public int perUserGroupDocIncrement;

        @SerializedName("total_grade")
        @Expose
        public int totalGrade;

        @SerializedName("user_activity")
        @Expose
        public int userActivity;
    }

    /**
     * Each entry carries its own currentLevel and state as Strings beside the tasks and awards
     * lists, which stay null when their keys are absent.
     */
    public static class Levels {

        @SerializedName("awards")
        @Expose
        public List<Awards> awards;

        @SerializedName("current_level")
        @Expose
        public String currentLevel;

        @SerializedName("state")
        @Expose
        public String state;

        @SerializedName("tasks")
        @Expose
        public List<Tasks> tasks;

        /**
         * Pairs a current count with a target count as two ints; no code here bounds current by
         * target, so a progress figure such as 3 of 5 has to be computed and limited by the
         * reader.
         */
        public static class Tasks {

            @SerializedName("action_type")
            @Expose
            public String actionType;

            @SerializedName("current")
            @Expose
            public int current;

            @SerializedName("desc")
            @Expose
            public String desc;

            @SerializedName("state")
            @Expose
            public String state;

            @SerializedName("target")
            @Expose
            public int target;
        }

        /**
         * Only String fields, so any absent key, including either form URL, comes back null rather
         * than empty.
         */
        public static class Awards {

            @SerializedName("after")
            @Expose
            public String after;

            @SerializedName("award_type")
            @Expose
            public String awardType;

            @SerializedName("before")
            @Expose
            public String before;

            @SerializedName("desc")
            @Expose
            public String desc;

            @SerializedName("form_url")
            @Expose
            public String formUrl;

            @SerializedName("form_url_mobile")
            @Expose
            public String formUrlMobile;

            @SerializedName("icon")
            @Expose
            public String icon;

            @SerializedName("jump_desc")
            @Expose
            public String jumpDesc;
        }
    }
}
