/*
 * Describes a Gson-mapped object as a tree: top-level scores, flags and times, an Active section
 * of weekly items, and a Basic section split into four groups. Every leaf item in both sections
 * uses the same Bean type, a done flag paired with a mission id, so code walking the tree can
 * treat each item alike. Each Basic group carries its own grades int beside the top-level
 * totalGrades, and nothing here sums them or checks them against each other. Primitive fields
 * default to false or 0 when keys are missing, while nested objects and lists stay null.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GrowthPlanDetails extends YunData {

    @SerializedName("active")
    @Expose
    public Active active;

    @SerializedName("activity_id")
    @Expose
    public int activityId;

    @SerializedName("basic")
    @Expose
    public Basic basic;

    @SerializedName("can_receive")
    @Expose
    public boolean canReceive;

    @SerializedName("can_show")
    @Expose
    public boolean canShow;

    @SerializedName("have_receive_permission")
    @Expose
    public boolean haveReceivePermission;

    @SerializedName("level")
    @Expose
    public int level;

    /**
     * Kept as long, unlike the int fields, so values above Integer.MAX_VALUE (2147483647)
     * deserialize without overflow; the unit is not fixed by this class.
     */
    @SerializedName("receive_time")
    @Expose
    public long receiveTime;

    @SerializedName("total_grades")
    @Expose
    public int totalGrades;

    @SerializedName("visit_time")
    @Expose
    public long visitTime;

    /**
     * Groups per-item Beans with a weeklyGrades list; an item missing from the JSON is a null
     * Bean, not a Bean with isDone false, so check for null before reading isDone.
     */
    public static class Active {

        @SerializedName("collaboration")
        @Expose
        public Bean collaboration;

        @SerializedName("doc_active")
        @Expose
        public Bean docActive;

        @SerializedName("email")
        @Expose
        public Bean email;

        @SerializedName("im")
        @Expose
        public Bean im;

        @SerializedName("meeting")
        @Expose
        public Bean meeting;

        /**
         * Boxed Integer elements: a JSON null inside the array becomes a null element, and
         * unboxing it into an int throws NullPointerException.
         */
        @SerializedName("weekly_grades")
        @Expose
        public List<Integer> weeklyGrades;

        @SerializedName("weekly_login")
        @Expose
        public Bean weeklyLogin;

    }

    /**
     * Shared by every item in Active and Basic; an absent is_done reads as false and an absent
     * mission_id as 0, so a 0 does not show whether a mission id was sent.
     */
    public static class Bean {

        @SerializedName("is_done")
        @Expose
        public boolean isDone;

        @SerializedName("mission_id")
        @Expose
        public int missionId;
    }

    /**
     * Four groups, each its own nested type but all following the same pattern of a grades int
     * plus named Bean items.
     */
    public static class Basic {

        @SerializedName("cloud_service")
        @Expose
        public CloudService cloudService;

        @SerializedName("integrated_office")
        @Expose
        public IntegratedOffice integratedOffice;

        @SerializedName("novice")
        @Expose
        public Novice novice;

        @SerializedName("organization")
        @Expose
        public Organization organization;

        public static class Novice {

            @SerializedName("add_advisor")
            @Expose
            public Bean addAdvisor;

            @SerializedName("created_team")
            @Expose
            public Bean createdTeam;

            @SerializedName("grades")
            @Expose
            public int grades;

            @SerializedName("invite")
            @Expose
            public Bean invite;

            @SerializedName("upload_doc")
            @Expose
            public Bean uploadDoc;
        }

        public static class IntegratedOffice {

            @SerializedName("app_market")
            @Expose
            public Bean appMarket;

            @SerializedName("calendar")
            @Expose
            public Bean calendar;

            @SerializedName("grades")
            @Expose
            public int grades;

            @SerializedName("integrated_office_collaboration")
            @Expose
            public Bean integratedOfficeCollaboration;

            @SerializedName("integrated_office_email")
            @Expose
            public Bean integratedOfficeEmail;

            @SerializedName("integrated_office_meeting")
            @Expose
            public Bean integratedOfficeMeeting;

            @SerializedName("workbench")
            @Expose
            public Bean workbench;
        }

        public static class CloudService {

            @SerializedName("ai_knowledge")
            @Expose
            public Bean aiKnowledge;

            @SerializedName("auto_cloud")
            @Expose
            public Bean autoCloud;

            @SerializedName("cloud_doc")
            @Expose
            public Bean cloudDoc;

            @SerializedName("grades")
            @Expose
            public int grades;

            @SerializedName("space_allocation")
            @Expose
            public Bean spaceAllocation;
        }

        public static class Organization {

            @SerializedName("contacts")
            @Expose
            public Bean contacts;

            @SerializedName("enterprise_info")
            @Expose
            public Bean enterpriseInfo;

            @SerializedName("grades")
            @Expose
            public int grades;

            @SerializedName("security")
            @Expose
            public Bean security;

            @SerializedName("usage")
            @Expose
            public Bean usage;
        }
    }
}
