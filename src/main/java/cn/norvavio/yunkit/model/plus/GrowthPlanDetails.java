package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Growth-plan detail response. Its nested Basic and Bean are different classes from
 * GrowthLevels.Basic, despite sharing the package.
 */
public class GrowthPlanDetails extends YunData {

    @SerializedKey("active")
    @Exported
    public Active active;

    @SerializedKey("activity_id")
    @Exported
    public int activityId;

    @SerializedKey("basic")
    @Exported
    public Basic basic;

    @SerializedKey("can_receive")
    @Exported
    public boolean canReceive;

    @SerializedKey("can_show")
    @Exported
    public boolean canShow;

    @SerializedKey("have_receive_permission")
    @Exported
    public boolean haveReceivePermission;

    @SerializedKey("level")
    @Exported
    public int level;

    /**
     * receiveTime and visitTime are long, so values beyond int range fit.
     */
    @SerializedKey("receive_time")
    @Exported
    public long receiveTime;

    /**
     * The key here is total_grades, but GrowthLevels uses total_grade. The two keys are not
     * interchangeable.
     */
    @SerializedKey("total_grades")
    @Exported
    public int totalGrades;

    @SerializedKey("visit_time")
    @Exported
    public long visitTime;

    /**
     * Activity items, each held as a Bean, plus a weekly grade list.
     */
    public static class Active {

        @SerializedKey("collaboration")
        @Exported
        public Bean collaboration;

        @SerializedKey("doc_active")
        @Exported
        public Bean docActive;

        @SerializedKey("email")
        @Exported
        public Bean email;

        @SerializedKey("im")
        @Exported
        public Bean im;

        @SerializedKey("meeting")
        @Exported
        public Bean meeting;

        /**
         * List of boxed Integer, so an element can be null, and unboxing it throws
         * NullPointerException.
         */
        @SerializedKey("weekly_grades")
        @Exported
        public List<Integer> weeklyGrades;

        @SerializedKey("weekly_login")
        @Exported
        public Bean weeklyLogin;

    }

    /**
     * A done flag and id pair reused by every item under Active and Basic. Changing this class
     * changes all of them at once.
     */
    public static class Bean {

        @SerializedKey("is_done")
        @Exported
        public boolean isDone;

        @SerializedKey("mission_id")
        @Exported
        public int missionId;
    }

    /**
     * Four groups, each with its own grades int kept beside its Bean items.
     */
    public static class Basic {

        @SerializedKey("cloud_service")
        @Exported
        public CloudService cloudService;

        @SerializedKey("integrated_office")
        @Exported
        public IntegratedOffice integratedOffice;

        @SerializedKey("novice")
        @Exported
        public Novice novice;

        @SerializedKey("organization")
        @Exported
        public Organization organization;

        public static class Novice {

            @SerializedKey("add_advisor")
            @Exported
            public Bean addAdvisor;

            @SerializedKey("created_team")
            @Exported
            public Bean createdTeam;

            /**
             * The group score is stored as given. No code here derives it from the item states.
             */
            @SerializedKey("grades")
            @Exported
            public int grades;

            @SerializedKey("invite")
            @Exported
            public Bean invite;

            @SerializedKey("upload_doc")
            @Exported
            public Bean uploadDoc;
        }

        public static class IntegratedOffice {

            @SerializedKey("app_market")
            @Exported
            public Bean appMarket;

            @SerializedKey("calendar")
            @Exported
            public Bean calendar;

            @SerializedKey("grades")
            @Exported
            public int grades;

            @SerializedKey("integrated_office_collaboration")
            @Exported
            public Bean integratedOfficeCollaboration;

            @SerializedKey("integrated_office_email")
            @Exported
            public Bean integratedOfficeEmail;

            @SerializedKey("integrated_office_meeting")
            @Exported
            public Bean integratedOfficeMeeting;

            @SerializedKey("workbench")
            @Exported
            public Bean workbench;
        }

        public static class CloudService {

            @SerializedKey("ai_knowledge")
            @Exported
            public Bean aiKnowledge;

            @SerializedKey("auto_cloud")
            @Exported
            public Bean autoCloud;

            @SerializedKey("cloud_doc")
            @Exported
            public Bean cloudDoc;

            @SerializedKey("grades")
            @Exported
            public int grades;

            @SerializedKey("space_allocation")
            @Exported
            public Bean spaceAllocation;
        }

        public static class Organization {

            @SerializedKey("contacts")
            @Exported
            public Bean contacts;

            @SerializedKey("enterprise_info")
            @Exported
            public Bean enterpriseInfo;

            @SerializedKey("grades")
            @Exported
            public int grades;

            @SerializedKey("security")
            @Exported
            public Bean security;

            @SerializedKey("usage")
            @Exported
            public Bean usage;
        }
    }
}
