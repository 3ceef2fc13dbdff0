package cn.norvavio.yunkit.model.plus;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class GrowthLevels {

    /**
     * This is the nested GrowthLevels.Basic, not GrowthPlanDetails.Basic. Both live in this
     * package, so qualify them by their outer class.
     */
    @SerializedKey("basic")
    @Exported
    public Basic basic;

    /**
     * Primitive boolean, so an absent key cannot be told apart from false.
     */
    @SerializedKey("can_receive")
    @Exported
    public boolean canReceive;

    @SerializedKey("can_show")
    @Exported
    public boolean canShow;

    @SerializedKey("current")
    @Exported
    public CurrentDTO current;

    /**
     * Kept as a String here, while CurrentDTO.level is an int. The two are not interchangeable
     * without a conversion.
     */
    @SerializedKey("current_level")
    @Exported
    public String currentLevel;

    @SerializedKey("have_receive_permission")
    @Exported
    public boolean haveReceivePermission;

    @SerializedKey("levels")
    @Exported
    public List<Levels> levels;

    /**
     * Nine boolean flags plus a score. As primitives, every flag reads false and totalGrade reads
     * 0 when not set.
     */
    public static class Basic {
        @SerializedKey("is_add_admin")
        @Exported
        public boolean isAddAdmin;

        @SerializedKey("is_auth")
        @Exported
        public boolean isAuth;

        @SerializedKey("is_created_group")
        @Exported
        public boolean isCreatedGroup;

        @SerializedKey("is_doc_auto_cloud")
        @Exported
        public boolean isDocAutoCloud;

        @SerializedKey("is_enter_work")
        @Exported
        public boolean isEnterWork;

        @SerializedKey("is_invited")
        @Exported
        public boolean isInvited;

        @SerializedKey("is_open_water_mark")
        @Exported
        public boolean isOpenWaterMark;

        @SerializedKey("is_use_doc")
        @Exported
        public boolean isUseDoc;

        @SerializedKey("is_work_usage")
        @Exported
        public boolean isWorkUsage;

        @SerializedKey("total_grade")
        @Exported
        public int totalGrade;
    }

    /**
     * All counters are int primitives, so a missing key and a zero value look the same.
     */
    public static class CurrentDTO {
        @SerializedKey("admin_func_usage")
        @Exported
        public int adminFuncUsage;

        @SerializedKey("client_activity")
        @Exported
        public int clientActivity;

        @SerializedKey("company_id")
        @Exported
        public int companyId;

        @SerializedKey("cooper_edit_usage")
        @Exported
        public int cooperEditUsage;

        @SerializedKey("doc_share_usage")
        @Exported
        public int docShareUsage;

        @SerializedKey("group_user_activity")
        @Exported
        public int groupUserActivity;

        @SerializedKey("level")
        @Exported
        public int level;

        @SerializedKey("org_info_integrity")
        @Exported
        public int orgInfoIntegrity;

        @SerializedKey("per_user_group_activity")
        @Exported
        public int perUserGroupActivity;

        @SerializedKey("per_user_group_doc_activity")
        @Exported
        public int perUserGroupDocActivity;

        @SerializedKey("per_user_group_doc_increment")
        @Exported
        public int perUserGroupDocIncrement;

        @SerializedKey("total_grade")
        @Exported
        public int totalGrade;

        @SerializedKey("user_activity")
        @Exported
        public int userActivity;
    }

    /**
     * One entry per element of the "levels" array. Reference fields default to null, so check
     * awards and tasks before iterating.
     */
    public static class Levels {

        @SerializedKey("awards")
        @Exported
        public List<Awards> awards;

        @SerializedKey("current_level")
        @Exported
        public String currentLevel;

        @SerializedKey("state")
        @Exported
        public String state;

        @SerializedKey("tasks")
        @Exported
        public List<Tasks> tasks;

        /**
         * current and target are separate ints, and any ratio built from them must guard against a
         * target of 0.
         */
        public static class Tasks {

            @SerializedKey("action_type")
            @Exported
            public String actionType;

            @SerializedKey("current")
            @Exported
            public int current;

            @SerializedKey("desc")
            @Exported
            public String desc;

            @SerializedKey("state")
            @Exported
            public String state;

            @SerializedKey("target")
            @Exported
            public int target;
        }

        /**
         * Every award field is a plain string, including both form URLs. Nothing here checks their
         * format.
         */
        public static class Awards {

            @SerializedKey("after")
            @Exported
            public String after;

            @SerializedKey("award_type")
            @Exported
            public String awardType;

            @SerializedKey("before")
            @Exported
            public String before;

            @SerializedKey("desc")
            @Exported
            public String desc;

            @SerializedKey("form_url")
            @Exported
            public String formUrl;

            @SerializedKey("form_url_mobile")
            @Exported
            public String formUrlMobile;

            @SerializedKey("icon")
            @Exported
            public String icon;

            @SerializedKey("jump_desc")
            @Exported
            public String jumpDesc;
        }
    }
}
