/*
 * Declares the v7 cloud endpoints as annotated interface methods, covering sessions, companies,
 * files and folders, drives and document libraries, groups and members, share links, batch tasks,
 * recent and starred records, tags, roaming devices and search. Each method pairs an alias, an
 * HTTP verb, a path template and a sign version. Each parameter is bound to a path placeholder, a
 * query key or a body key, and @Body(bean = true) marks a whole parameter object as the body.
 * Every method returns a YunDataV7 wrapper except aiSearchFileV7. Batch copy, move and delete
 * answer with a FileTask, while task details and errors are read from the drive_tasks paths by
 * task_id. Uploads are split between request_upload and commit_upload on the same drive and parent
 * ids.
 */
package cn.norvavio.yunkit.api.v7;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.UnivDownloadInfoV7;
import cn.norvavio.yunkit.model.v7.account.MemberItem;
import cn.norvavio.yunkit.model.v7.base.DataList;
import cn.norvavio.yunkit.model.v7.base.DriveBean;
import cn.norvavio.yunkit.model.v7.base.LinkBean;
import cn.norvavio.yunkit.model.v7.base.YunDataV7;
import cn.norvavio.yunkit.model.v7.company.CompanyInfoV7;
import cn.norvavio.yunkit.model.v7.doclib.DoclibItem;
import cn.norvavio.yunkit.model.v7.file.AiSearchDataV7;
import cn.norvavio.yunkit.model.v7.file.CommitRequestParam;
import cn.norvavio.yunkit.model.v7.file.ExistBean;
import cn.norvavio.yunkit.model.v7.file.FileInfoV7;
import cn.norvavio.yunkit.model.v7.file.FileSearchInfoItemV7;
import cn.norvavio.yunkit.model.v7.file.FileTask;
import cn.norvavio.yunkit.model.v7.file.PermissionRole;
import cn.norvavio.yunkit.model.v7.file.Role;
import cn.norvavio.yunkit.model.v7.file.UploadRequestParam;
import cn.norvavio.yunkit.model.v7.file.UploadRequestRetInfo;
import cn.norvavio.yunkit.model.v7.latest.LatestItemsParam;
import cn.norvavio.yunkit.model.v7.latest.RemoteFileV7;
import cn.norvavio.yunkit.model.v7.notify.EventsRequest;
import cn.norvavio.yunkit.model.v7.notify.UsageTips;
import cn.norvavio.yunkit.model.v7.path.PathsInfoDataV7;
import cn.norvavio.yunkit.model.v7.romaing.CloudDeviceBean;
import cn.norvavio.yunkit.model.v7.romaing.DeviceInfoV7;
import cn.norvavio.yunkit.model.v7.session.SessionInfoV7;
import cn.norvavio.yunkit.model.v7.tag.TagItemV7;
import cn.norvavio.yunkit.model.v7.tag.TagItemsParam;
import cn.norvavio.yunkit.model.v7.task.TaskErrorInfo;
import cn.norvavio.yunkit.model.v7.task.TaskInfo;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.PathField;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.Query;
import cn.norvavio.yunkit.runtime.QueryArray;
import cn.norvavio.yunkit.runtime.SignVersion;

import org.json.JSONObject;

@Api(host = "{cloud}", path = "")
@SignVersion(version = 1)
public interface CloudV7Api {

    /**
     * 获取使用提示
     */
    @Alias("getUsageTips")
    @Path("/v7/console_settings/usage_tips")
    @Post
    @SignVersion(version = 2)
    YunDataV7<UsageTips> getUsageTips(@Body("apps") String[] codes) throws YunException;

    /**
     * 企业信息V7
     */
    @Alias("getV7CompaniesInfo")
    @Get
    @Path("/v7/companies/current")
    @SignVersion(version = 2)
    YunDataV7<CompanyInfoV7> getV7CompaniesInfo() throws YunException;

    /**
     * 登出
     */
    @Alias("loginOut")
    @Path("/v7/sessions/current/delete")
    @SignVersion(version = 2)
    @Post
    YunDataV7<String> loginOut(@Body("sid") String sid) throws YunException;

    /**
     * 注册
     */
    @Alias("registerEvents")
    @Path("/msgbox/event/listen/create")
    @SignVersion(version = 2)
    @Post
    YunDataV7<Object> registerEvents(@Body(bean = true) EventsRequest eventsRequest) throws YunException;

    /**
     * 用随机码换取会话
     */
    @Alias("getV7Exchange")
    @Path("/v7/sessions/change_by_code")
    @Post
    YunDataV7<SessionInfoV7> getV7Exchange(@Body("rand_code") String rendCode) throws YunException;

    /**
     * 查询文件信息
     */
    @Alias("getFileInfo")
    @Get
    @Path("/v7/files/{file_id}/meta")
    @SignVersion(version = 2)
    YunDataV7<FileInfoV7> getFileInfo(@PathField("file_id") String fileId) throws YunException;

    /**
     * 查询文件信息
     */
    @Alias("getFileInfo")
    @Get
    @Path("/v7/drives/{drive_id}/files/{file_id}/meta")
    @SignVersion(version = 2)
    YunDataV7<FileInfoV7> getFileInfo(@PathField("drive_id") String driveId, @PathField("file_id") String shareFolderFileId) throws YunException;

    /**
     * 查询文件信息
     */
    @Alias("getFileInfo")
    @Get
    @Path("/v7/drives/{drive_id}/files/{file_id}/meta")
    @SignVersion(version = 2)
    YunDataV7<FileInfoV7> getFileInfo(@PathField("drive_id") String driveId,
                                      @PathField("file_id") String fileId,
                                      @Query("with_permission") boolean withPermission,
                                      @Query("with_link") boolean withLink,
                                      @Query("with_ext_attrs") boolean withExtAttrs,
                                      @Query("with_drive") boolean withDrive) throws YunException;

    /**
     * 获取指定目录下的文件
     */
    @Alias("getSpecialFilesV7")
    @Get
    @Path("/v7/drives/{drive_id}/files/{parent_id}/children")
    @SignVersion(version = 2)
    YunDataV7<DataList<FileInfoV7>> getSpecialFilesV7(@PathField("drive_id") String driveId,
                                                      @PathField("parent_id") String parentId,
                                                      @Query("with_permission") boolean withPermission,
                                                      @Query("with_link") boolean withLink,
                                                      @Query("with_ext_attrs") boolean withExtAttrs,
                                                      @Query("order") String order,
                                                      @Query("order_by") String orderBy,
                                                      @Query("page_size") long pageSize,
                                                      @Query("page_token") String pageToken) throws YunException;

    /**
     * 获取指定目录下的文件
     */
    @Alias("getSpecialFilesV7")
    @Get
    @Path("/v7/drives/{drive_id}/files/{parent_id}/children")
    @SignVersion(version = 2)
    YunDataV7<DataList<FileInfoV7>> getSpecialFilesV7(@PathField("drive_id") String driveId,
                                                      @PathField("parent_id") String parentId,
                                                      @Query("with_permission") boolean withPermission,
                                                      @Query("with_link") boolean withLink,
                                                      @Query("with_ext_attrs") boolean withExtAttrs,
                                                      @Query("filter_exts") String filterExts,
                                                      @Query("filter_type") String filterType,
                                                      @Query("order") String order,
                                                      @Query("order_by") String orderBy,
                                                      @Query("page_size") long pageSize,
                                                      @Query("page_token") String pageToken) throws YunException;

    /**
     * 查询文档库列表
     */
    @Alias("getDoclibs")
    @Get
    @Path("/v7/doclibs")
    @SignVersion(version = 2)
    YunDataV7<DataList<DoclibItem>> getDoclibs(@Query("page_size") long pageSize,
                                               @Query("page_token") String pageToken) throws YunException;


    /**
     * 查询最近文件
     */
    @Alias("getLatestFileInfosV7")
    @Get
    @Path("/v7/drive_latest/items")
    @SignVersion(version = 2)
    YunDataV7<DataList<RemoteFileV7>> getLatestFileInfosV7(@Query("page_size") Long limit,
                                                           @Query("page_token") String offset,
                                                           @Query("with_permission") boolean with_permission,
                                                           @Query("with_link") boolean with_link) throws YunException;

    /**
     * 批量添加最近记录
     */
    @Alias("createLatestInfoV7")
    @Path("/v7/drive_latest/items/batch_create")
    @SignVersion(version = 2)
    @Post
    YunDataV7<String> createLatestInfoV7(@Body(bean = true) LatestItemsParam labelItemsParam) throws YunException;


    /**
     * 批量删除最近记录
     */
    @Alias("deleteLatestItemV7")
    @Path("/v7/drive_latest/items/batch_delete")
    @SignVersion(version = 2)
    @Post
    YunDataV7<String> deleteLatestItemV7(@Body(bean = true) LatestItemsParam labelItemsParam) throws YunException;


    /**
     * 查询星标文件
     */
    @Alias("getStarFileInfosV7")
    @Get
    @Path("/v7/drive_star/items")
    @SignVersion(version = 2)
    YunDataV7<DataList<RemoteFileV7>> getStarFileInfosV7(@Query("page_size") Long limit,
                                                         @Query("page_token") String offset,
                                                         @Query("with_permission") boolean with_permission,
                                                         @Query("with_link") boolean with_link) throws YunException;

    /**
     * 添加后台标记数据
     */
    @Alias("createTagInfoV7")
    @Path("/v7/drive_star/items/batch_create")
    @SignVersion(version = 2)
    @Post
    YunDataV7<String> createTagInfoV7(@Body(bean = true) TagItemsParam labelItemsParam) throws YunException;

    /**
     * 删除后台标记数据
     */
    @Alias("deleteTagInfoV7")
    @Path("/v7/drive_star/items/batch_delete")
    @SignVersion(version = 2)
    @Post
    YunDataV7<String> deleteTagInfoV7(@Body(bean = true) TagItemsParam labelItemsParam) throws YunException;


    /**
     * 获取微盘标签数据
     */
    @Alias("getTagItemsV7")
    @Path("/v7/drive_label/items/batch_get")
    @SignVersion(version = 2)
    @Post
    YunDataV7<DataList<TagItemV7>> getTagItemsV7(@Body(bean = true) TagItemsParam labelItemsParam) throws YunException;

    /**
     * 查询文件夹权限信息
     */
    @Alias("getPermissions")
    @Get
    @Path("/v7/drives/{drive_id}/files/{file_id}/permissions")
    @SignVersion(version = 2)
    YunDataV7<DataList<PermissionRole>> getPermissions(@PathField("drive_id") String driveId,
                                                       @PathField("file_id") String file_id,
                                                       @Query("subject_type") String subject_type,
                                                       @Query("subject_ids") String subject_ids) throws YunException;

    /**
     * 查询漫游设备
     */
    @Alias("getPermissions")
    @Get
    @Path("/v7/roaming_devices")
    @SignVersion(version = 2)
    YunDataV7<DataList<DeviceInfoV7>> getRoamingDevices(@Query("page_size") int pageSize,
                                                        @Query("page_token") String pageToken) throws YunException;


    /**
     * 查询文件角色信息
     */
    @Alias("getRoles")
    @Get
    @Path("/v7/drives/{drive_id}/roles")
    @SignVersion(version = 2)
    YunDataV7<DataList<Role>> getRoles(@PathField("drive_id") String driveId) throws YunException;

    /**
     * 重命名云文档
     */
    @Alias("renameFolder")
    @Path("/v7/drives/{drive_id}/files/{file_id}/rename")
    @SignVersion(version = 2)
    @Post
    YunDataV7<FileInfoV7> renameFolder(@PathField("drive_id") String driveId, @PathField("file_id") String fileId, @Body("dst_name") String name) throws YunException;


    /**
     * 复制文件夹
     */
    @Alias("filesBatchCopy")
    @Path("/v7/drives/{drive_id}/files/batch_copy")
    @SignVersion(version = 2)
    @Post
    YunDataV7<FileTask> filesBatchCopy(@PathField("drive_id") String srcDriveId,
                                       @Body("dst_drive_id") String destDriveId,
                                       @Body("dst_parent_id") String dst_parent_id,
                                       @Body("file_ids") String[] file_ids) throws YunException;

    /**
     * 查询任务详情
     */
    @Alias("getTaskInfo")
    @Get
    @Path("/v7/drive_tasks/{task_id}/meta")
    @SignVersion(version = 2)
    YunDataV7<TaskInfo> getTaskInfo(@PathField("task_id") String task_id) throws YunException;

    /**
     * 查询任务错误详情
     */
    @Alias("getTaskErrorDetail")
    @Get
    @Path("/v7/drive_tasks/{task_id}/error_detail")
    @SignVersion(version = 2)
    YunDataV7<DataList<TaskErrorInfo>> getTaskErrorDetail(@PathField("task_id") String task_id, @Query("page_size") int page_size) throws YunException;

    /**
     * 检查名称是否存在
     */
    @Alias("checkFileName")
    @Path("/v7/drives/{drive_id}/files/{parent_id}/check_name")
    @SignVersion(version = 2)
    @Post
    YunDataV7<ExistBean> checkFileName(@PathField("drive_id") String driveId,
                                       @PathField("parent_id") String parentId,
                                       @Body("name") String name) throws YunException;

    /**
     * 查询文件历史版本信息
     */
    @Alias("getFileHistoriesV7")
    @Get
    @Path("/v7/drives/{drive_id}/files/{file_id}/versions")
    @SignVersion(version = 2)
    YunDataV7<DataList<FileInfoV7>> getFileHistoriesV7(@PathField("drive_id") String driveId,
                                                       @PathField("file_id") String fileId,
                                                       @Query("page_size") long page_size) throws YunException;

    /**
     * 移动文件夹
     */
    @Alias("filesBatchMove")
    @Path("/v7/drives/{drive_id}/files/batch_move")
    @SignVersion(version = 2)
    @Post
    YunDataV7<FileTask> filesBatchMove(@PathField("drive_id") String srcDriveId,
                                       @Body("dst_drive_id") String destDriveId,
                                       @Body("dst_parent_id") String dst_parent_id,
                                       @Body("file_ids") String[] file_ids) throws YunException;

    /**
     * 删除文件夹
     */
    @Alias("filesBatchDelte")
    @Path("/v7/drives/{drive_id}/files/batch_delete")
    @SignVersion(version = 2)
    @Post
    YunDataV7<FileTask> filesBatchDelte(@PathField("drive_id") String srcDriveId,
                                        @Body("file_ids") String[] file_ids) throws YunException;


    /*查询路径信息*/
    @Alias("getFilePathInfoV7")
    @Get
    @Path("/v7/drives/{driveid}/files/{fileid}/path")
    @SignVersion(version = 2)
    YunDataV7<PathsInfoDataV7> getFilePathInfoV7(@PathField("driveid") String driveid,
                                                 @PathField("fileid") String dir_id) throws YunException;


    /**
     * 设置创建者
     */
    @Alias("transferGroupOwnerV7")
    @Path("/v7/groups/{group_id}/update_owner")
    @SignVersion(version = 2)
    @Post
    YunDataV7<Object> transferGroupOwnerV7(@PathField("group_id") String groupId, @Body("owner_id") String user_id) throws YunException;

    /**
     * 修改群组
     */
    @Alias("modifyGroupV7")
    @Path("/v7/doclib/update")
    @SignVersion(version = 2)
    @Post
    YunDataV7<Object> modifyGroupV7(@Body("drive_id") String driveId, @Body("name") String name) throws YunException;

    /**
     * 删除群组
     */
    @Alias("modifyGroupV7")
    @Path("/v7/doclib/delete")
    @SignVersion(version = 2)
    @Post
    YunDataV7<Object> deleteGroupV7(@Body("drive_id") String driveId) throws YunException;

    /**
     * 添加群成员
     */
    @Alias("addGroupMembers")
    @Path("/v7/groups/{group_id}/members/batch_create")
    @SignVersion(version = 2)
    @Post
    YunDataV7<DataList<MemberItem>> addGroupMembersV7(@PathField("group_id") String groupId, @Body("item_id") String user_id) throws YunException;

    /**
     * 查询群成员
     */
    @Alias("getGroupsMembers")
    @Get
    @Path("/v7/groups/{group_id}/members")
    @SignVersion(version = 2)
    YunDataV7<DataList<MemberItem>> getGroupsMembers(@PathField("group_id") String groupId, @Query("offset") long offset, @Query("limit") long limit, @Query("with_user_info") boolean with_user_info) throws YunException;

    /**
     * 查询团队成员数量信息
     */
    @Alias("getGroupsMembers")
    @Get
    @Path("/v7/groups/{group_id}/members")
    @SignVersion(version = 2)
    YunDataV7<DataList<MemberItem>> getGroupsMemberNumV7(@PathField("group_id") String groupId, @Query("offset") long offset, @Query("limit") long limit, @Query("with_total") boolean with_total) throws YunException;



    /**
     * 查询文档库信息
     */
    @Alias("getDoclibs")
    @Get
    @Path("/v7/doclib/meta")
    @SignVersion(version = 2)
    YunDataV7<DoclibItem> getDoclibInfo(@Query("drive_id") String drive_id) throws YunException;

    /**
     * 更新链接信息
     */
    @Alias("updateLinkInfo")
    @Path("/v7/links/{link_id}/update")
    @SignVersion(version = 2)
    @Post
    YunDataV7<String> updateLinkInfo(@PathField("link_id") String link_id, @Body("role_id") String role_id, @Body("scope") String scope, @Body("opts") JSONObject opts) throws YunException;

    /**
     * 查询链接信息
     */
    @Alias("getFileLinkInfo")
    @Get
    @Path("/v7/links/{link_id}/meta")
    @SignVersion(version = 2)
    YunDataV7<LinkBean> getFileLinkInfo(@PathField("link_id") String link_id) throws YunException;

    /**
     * 退出分享链接
     */
    @Alias("exitFileLink")
    @Path("/v7/links/{link_id}/quit")
    @SignVersion(version = 2)
    @Post
    YunDataV7<String> exitFileLink(@PathField("link_id") String link_id) throws YunException;

    /**
     * 创建团队
     */
    @Alias("createDrives")
    @Path("/v7/doclib/create")
    @SignVersion(version = 2)
    @Post
    YunDataV7<DoclibItem> createDoclib(@Body("name") String name) throws YunException;

    /**
     * 创建团队
     */
    @Alias("createDrives")
    @Path("/v7/doclib/create")
    @SignVersion(version = 2)
    @Post
    YunDataV7<DataList<DoclibItem>> createDoclib(@Body("apply_reason") String apply_reason, @Body("members") String members, @Body("name") String name) throws YunException;

    /**
     * 创建文件夹
     */
    @Alias("createFolder")
    @Path("/v7/drives/{drive_id}/files/{parent_id}/create")
    @SignVersion(version = 2)
    @Post
    YunDataV7<FileInfoV7> createFolder(@PathField("drive_id") String driveId, @PathField("parent_id") String parentId, @Body("file_type") String type, @Body("name") String name) throws YunException;

    /**
     * 请求上传文件
     */
    @Alias("requestUploadFileV7")
    @Path("/v7/drives/{drive_id}/files/{parent_id}/request_upload")
    @SignVersion(version = 2)
    @Post
    YunDataV7<UploadRequestRetInfo> requestUploadFile(@PathField("drive_id") String driveId, @PathField("parent_id") String parentId, @Body(bean = true) UploadRequestParam p) throws YunException;

    /**
     * 提交文件
     */
    @Alias("commitUploadFile")
    @Path("/v7/drives/{drive_id}/files/{parent_id}/commit_upload")
    @SignVersion(version = 2)
    @Post
    YunDataV7<FileInfoV7> commitUploadFile(@PathField("drive_id") String driveId, @PathField("parent_id") String parentId, @Body(bean = true) CommitRequestParam p) throws YunException;
    /**
     * 请求下载文件
     */
    @Alias("requestUnivDownloadFileV7")
    @Get
    @Path("/v7/drives/{drive_id}/files/{file_id}/download")
    @SignVersion(version = 2)
    YunDataV7<UnivDownloadInfoV7> requestUnivDownloadFile(@PathField("drive_id") String driveId, @PathField("file_id") String fileId,
                                                          @Query("with_hash") boolean with_hash,
                                                          @Query("internal") boolean internal,
                                                          @Query("storage_base_domain") String base_domain) throws YunException;

    /**
     * 获取团队列表
     */
    @Alias("getDriveInfo")
    @Get
    @Path("/v7/drives")
    @SignVersion(version = 2)
    YunDataV7<DataList<DriveBean>> getDriveList(@Query("allotee_type") String alloteeType, @Query("page_size") int pageSize) throws YunException;

    /**
     * 获取团队信息
     */
    @Alias("getDriveInfo")
    @Get
    @Path("/v7/drives/{drive_id}/meta")
    @SignVersion(version = 2)
    YunDataV7<DriveBean> getDriveInfo(@PathField("drive_id") String drive_id) throws YunException;

    /**
     * 创建漫游设备
     */
    @Alias("createRoamingDevices")
    @Path("/v7/roaming_devices/create")
    @SignVersion(version = 2)
    @Post
    YunDataV7<CloudDeviceBean> createRoamingDevices(@Body("local_device_id") String localDeviceId, @Body("name") String name, @Body("type") String type) throws YunException;

    /**
     * The only method here that returns its model type directly instead of a YunDataV7 wrapper.
     * Every argument is bound to a body key and the call is a Post, including paging (page_size,
     * page_token), the extension and creator arrays and the time window. This differs from
     * searchFilesV7, which sends comparable filters as query keys on a Get. startTime and endTime
     * are boxed Long, so a caller can pass null for them.
     */
    @Alias("aiSearchFileV7")
    @Path("/v7/files/ai_search")
    @SignVersion(version = 2)
    @Post
    AiSearchDataV7 aiSearchFileV7(@Body("keyword") String keyword,
                         @Body("doc_qa_recall_strategy") String docQaRecallStrategy,
                         @Body("page_size") int pageSize,
                         @Body("page_token") String pageToken,
                         @Body("file_exts") String[] fileExts,
                         @Body("creator_ids") String[] creatorIds,
                         @Body("time_type") String timeType,
                         @Body("start_time") Long startTime,
                         @Body("end_time") Long endTime) throws YunException;

    @Alias("searchFilesV7")
    @Get
    @Path("/v7/files/search")
    @SignVersion(version = 2)
    YunDataV7<DataList<FileSearchInfoItemV7>> searchFilesV7(
            @Query("keyword") String keyword,
            @Query("type") String type,
            @Query("file_type") String fileType,
            @QueryArray("file_exts") String[] fileExts,
            @QueryArray("drive_ids") String[] drive_ids,
            @QueryArray("parent_ids") String[] fileIds,
            @QueryArray("creator_ids") String[] creatorIds,
            @Query("time_type") String timeType,
            @Query("start_time") Long startTime,
            @Query("end_time") Long endTime,
            @Query("with_permission") Boolean withPermission,
            @Query("with_link") Boolean withLink,
            @Query("with_total") Boolean withTotal,
            @Query("page_size") Integer pageSize,
            @Query("page_token") String pageToken,
            @QueryArray("channels") String[] channels,
            @QueryArray("device_ids") String[] deviceIds,
            @QueryArray("exclude_channels") String[] excludeChannels,
            @QueryArray("exclude_file_exts") String[] excludeFileExts,
            @Query("filter_user_id") Integer filterUserId,
            @QueryArray("file_ext_groups") String[] fileExtGroups,
            @Query("with_drive") Boolean withDrive,
            @Query("order") String order,
            @Query("order_by") String orderBy,
            @Query("scope") String scope,
            @Query("search_operator_name") Boolean searchOperatorName) throws YunException;

    /**
     * Addressed by drive and file ids rather than a link id. It sends the same role_id, scope and
     * opts body keys as updateLinkInfo, with opts passed as a JSONObject. The reply is typed as
     * LinkBean.Opts rather than a full LinkBean.
     */
    @Alias("openLink")
    @Path("/v7/drives/{drive_id}/files/{file_id}/open_link")
    @SignVersion(version = 2)
    @Post
    YunDataV7<LinkBean.Opts> openLink(@PathField("drive_id") String driveId,
                                       @PathField("file_id") String fileId,
                                       @Body("opts") JSONObject opts,
                                       @Body("role_id") String roleId,
                                       @Body("scope") String scope) throws YunException;

    /**
     * Uses the same drive and file path shape as openLink but ends in close_link. The file_id
     * placeholder is bound to the fileIds argument, which is a single String, and the only body
     * key is mode.
     */
    @Alias("cancelShareLink")
    @Path("/v7/drives/{drive_id}/files/{file_id}/close_link")
    @SignVersion(version = 2)
    @Post
    YunDataV7<String> cancelShareLink(@PathField("drive_id") String driveId, @PathField("file_id") String fileIds, @Body("mode") String mode) throws YunException;


    /**
     * 删除群成员
     */
    @Alias("deleteGroupMemberV7")
    @Path("/v7/groups/{group_id}/members/delete")
    @SignVersion(version = 2)
    @Post
    YunDataV7<Object> deleteGroupMemberV7(@PathField("group_id") String groupId, @Body("item_id") String user_id,@Body("item_type") String item_type) throws YunException;

    /**
     * 修改成员权限
     */
    @Alias("updateGroupMemberRoleV7")
    @Path("/v7/groups/{group_id}/members/update_role")
    @SignVersion(version = 2)
    @Post
    YunDataV7<Object> updateGroupMemberRoleV7(@PathField("group_id") String groupId, @Body("item_id") String user_id, @Body("item_type") String item_type, @Body("role") String role) throws YunException;

}
