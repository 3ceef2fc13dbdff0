/*
 * Declares the team-migrate endpoints for checking and receiving rewards, creating upgrade tasks,
 * pre-creating tasks and reading task results. Every parameter marked @Body(bean = true) is
 * serialized whole by JsonUtil.toJson and becomes the request body. Query arguments are turned
 * into text with String.valueOf.
 */
package cn.norvavio.yunkit.api.vas2t;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.vas2t.CompanySpaceBean;
import cn.norvavio.yunkit.model.vas2t.RewardBean;
import cn.norvavio.yunkit.model.vas2t.TaskInfoBean;
import cn.norvavio.yunkit.model.vas2t.UpgradeTaskBean;
import cn.norvavio.yunkit.model.vas2t.UpgradeTaskResultBean;
import cn.norvavio.yunkit.model.vas2t.net.RewardModel;
import cn.norvavio.yunkit.model.vas2t.net.TaskModel;
import cn.norvavio.yunkit.model.vas2t.net.UpgradeTaskModel;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.Query;
import cn.norvavio.yunkit.runtime.SignVersion;

/**
 * Version 2 signing builds a SignCookie from the current session instead of using an access/secret
 * key pair.
 */
@Api(host = "{vas2t-api}", path = "")
@SignVersion(version = 2)
public interface Vas2tApi {
    /**
     * Both long ids are added as query parameters in decimal text form, for example 42 becomes 42.
     */
    @Alias("checkCompanySpace")
    @Path("/team-migrate/api/v1/reward/check_company_space")
    @Get
    CompanySpaceBean checkCompanySpace(@Query("dist_user_id") long dist_user_id, @Query("dist_company_id") long dist_company_id) throws YunException;


    /**
     * The request carries the alias string as written, not the Java method name, because
     * RequestFactory passes alias.value() to addApiAlias.
     */
    @Alias("checkReWard")
    @Path("/team-migrate/api/v1/reward/check_reward")
    @Post
    RewardBean checkReward(@Body(bean = true) RewardModel rewardModel) throws YunException;

    @Alias("createUpgradeTask")
    @Path("/team-migrate/api/v1/task/create_upgrade_task_v2")
    @Post
    UpgradeTaskBean createUpgradeTask(@Body(bean = true) UpgradeTaskModel upgradeTaskModel) throws YunException;

    /**
     * The return type is void, so no result object is produced. receiveReward below works the same
     * way.
     */
    @Alias("preCreateTask")
    @Path("/team-migrate/api/v1/task/pre_create_task_v2")
    @Post
    void preCreateTask(@Body(bean = true) TaskModel taskModel) throws YunException;

    @Alias("preCreateTaskInfo")
    @Path("/team-migrate/api/v1/task/pre_create_task_info")
    @Get
    TaskInfoBean preCreateTaskInfo() throws YunException;

    @Alias("receiveReward")
    @Path("/team-migrate/api/v1/reward/receive_reward")
    @Post
    void receiveReward(@Body(bean = true) RewardModel rewardModel) throws YunException;

    /**
     * group_id is the only input and travels as a query parameter on a GET.
     */
    @Alias("upgradeTaskResult")
    @Path("/team-migrate/api/v1/task/upgrade_task_result")
    @Get
    UpgradeTaskResultBean upgradeTaskResult(@Query("group_id") long group_id) throws YunException;


}
