/*
 * Declares three file calls under /api/kdocs on the {kdocs_api} host, signed with version 1. They
 * read a file's appeal status, read its edit-application setting, and change whether others may
 * apply to edit it.
 */
package cn.norvavio.yunkit.api.kdocs;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.kdocs.EditPermission;
import cn.norvavio.yunkit.model.kdocs.FileAppealStatus;
import cn.norvavio.yunkit.model.v5.SimpleResult;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.PathField;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.SignVersion;

@Api(host = "{kdocs_api}", path = "/api/kdocs")
@SignVersion(version = 1)
public interface KDocsApi {

    // 获取申诉状态对象
    @Get
    @Path("/file/{id}/appeal/status")
    @Alias("getFileAppealStatus")
    FileAppealStatus getFileAppealStatus(
            @PathField("id") String file
    ) throws YunException;

    /**
     * Uses the same path as allowApplyEditSetting below: the GET reads the current setting and the
     * POST changes it.
     */
    @Get
    @Path("/file/{id}/application/editing")
    @Alias("getEditPermission")
    EditPermission getEditPermission(
            @PathField("id") String fid
    ) throws YunException;

    /**
     * The setting is sent as an int, not a boolean, under the allow_apply_edit body key.
     */
    @Path("/file/{id}/application/editing")
    @Post
    @Alias("allowApplyEditSetting")
    SimpleResult allowApplyEditSetting(
            @PathField("id") String fileId,
            @Body("allow_apply_edit") int allowApplyEdit
    ) throws YunException;

}
