/*
 * Declares operations calls under /ops on the {plus} host, signed with version 1. They post a
 * tracking event, fetch display policies, and read growth levels, growth-plan grades and new-user
 * task status. Most reads pass campaign attribution as query parameters, but the key names vary by
 * endpoint. The policy GETs use utm_source plus medium, content, campaign and term, while the
 * activity endpoints use utm_-prefixed keys throughout. The first five methods declare
 * PlusException and the last two declare YunException.
 */
package cn.norvavio.yunkit.api.plus;

import cn.norvavio.yunkit.exception.PlusException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.plus.GrowthLevels;
import cn.norvavio.yunkit.model.plus.GrowthPlanDetails;
import cn.norvavio.yunkit.model.plus.MemberActivationTask;
import cn.norvavio.yunkit.model.plus.OpsPolicies;
import cn.norvavio.yunkit.model.plus.OpsPolicy;
import cn.norvavio.yunkit.model.plus.PolicyQueryBean;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.PathField;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.Query;
import cn.norvavio.yunkit.runtime.SignVersion;

/**
 * The methods fall under three path families below /ops: events-ship, opsd and activity.
 */
@Api(
        host = "{plus}",
        path = "/ops"
)
@SignVersion(version = 1)
public interface OpsApi {
    @Post
    @Path("/events-ship/api/v2/events")
    void postEvent(@Body("activity") String activity,
                   @Body("company_ids") String[] companyIds,
                   @Body("element") String element,
                   @Body("group_ids") String[] groupIds,
                   @Body("message") String message,
                   @Body("operate") String operate,
                   @Body("page") String page,
                   @Body("topic") String topic,
                   @Body("user_ids") String[] userIds) throws PlusException;

    /**
     * Sends the whole PolicyQueryBean as the body of a POST and returns OpsPolicies, not the
     * single OpsPolicy that the GET calls return.
     */
    @Post
    @Path("/opsd/api/v2/policy")
    @Alias("getPolicies")
    OpsPolicies getPolicies(@Body(bean = true) PolicyQueryBean query) throws PlusException;

    /**
     * companyId and groupId are boxed Long, so either may be null, while debug is a primitive
     * boolean and cannot be null.
     */
    @Get
    @Path("/opsd/api/v1/policy")
    @Alias("getPolicy")
    OpsPolicy getPolicy(@Query("window_key") String window_key,
                        @Query("company_id") Long companyId,
                        @Query("group_id") Long groupId,
                        @Query("debug") boolean debug,
                        @Query("utm_source") String utm_source,
                        @Query("medium") String medium,
                        @Query("content") String content,
                        @Query("campaign") String campaign,
                        @Query("term") String term) throws PlusException;

    /**
     * Takes the same nine query parameters as getPolicy; only the v3 path differs.
     */
    @Get
    @Path("/opsd/api/v3/policy")
    @Alias("getPolicy")
    OpsPolicy getPolicyV3(@Query("window_key") String window_key,
                          @Query("company_id") Long companyId,
                          @Query("group_id") Long groupId,
                          @Query("debug") boolean debug,
                          @Query("utm_source") String utm_source,
                          @Query("medium") String medium,
                          @Query("content") String content,
                          @Query("campaign") String campaign,
                          @Query("term") String term) throws PlusException;

    @Get
    @Path("/activity/api/v2/growth/levels")
    GrowthLevels getGrowthLevels(@Query("utm_source") String utm_source,
                                 @Query("utm_medium") String utm_medium,
                                 @Query("utm_content") String utm_content,
                                 @Query("utm_campaign") String utm_campaign,
                                 @Query("utm_term") String utm_term,
                                 @Query("utm_buysource") String utm_buysource) throws PlusException;

    /**
     * The activity key fills the path, and source is one more query key besides the six utm_ keys.
     */
    @Get
    @Path("/activity/api/v1/activities/{activity_key}/growth/grades")
    @Alias("getGrowthPlanDetails")
    GrowthPlanDetails getGrowthPlanDetails(@PathField("activity_key") String activityKey,
                                           @Query("source") String source,
                                           @Query("utm_source") String utm_source,
                                           @Query("utm_medium") String utm_medium,
                                           @Query("utm_content") String utm_content,
                                           @Query("utm_campaign") String utm_campaign,
                                           @Query("utm_term") String utm_term,
                                           @Query("utm_buysource") String utm_buysource) throws YunException;

    /**
     * Here the activity id goes as a query key, not in the path, and utm_buysource is not sent.
     */
    @Get
    @Path("/activity/api/v1/activities/new_user_guidance/missions/meta/status")
    @Alias("getActivationTaskStatus")
    MemberActivationTask getUserActivationTaskStatus(@Query("utm_source") String utm_source,
                                                     @Query("utm_medium") String utm_medium,
                                                     @Query("utm_content") String utm_content,
                                                     @Query("utm_campaign") String utm_campaign,
                                                     @Query("utm_term") String utm_term,
                                                     @Query("activity_id") String activityId) throws YunException;
}
