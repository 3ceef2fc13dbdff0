/*
 * Declares collaborator and company-certification calls under /kfc/miniprovider on the {kdocs_api}
 * host, signed with version 2. A single-file POST and a batch POST return a file's editors or the
 * online counts of many files. A GET and PUT pair on one collaborator_switch path reads and
 * changes a file's switch. A POST and GET pair on the company certification path changes and reads
 * whether company authentication shows for a file. The four collaborator methods declare
 * KfcException and the two company methods declare YunException, so each group has its own
 * declared exception for callers to handle.
 */
package cn.norvavio.yunkit.api.kdocs;

import cn.norvavio.yunkit.exception.KfcException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.v1.CollaboratorListV1RespBean;
import cn.norvavio.yunkit.model.v1.CollaboratorSwitchV1RespBean;
import cn.norvavio.yunkit.model.v1.CollaboratorV1RespBean;
import cn.norvavio.yunkit.model.v5.KdocStatusResult;
import cn.norvavio.yunkit.model.v5.KfcAuthInfoStatusResult;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.PathField;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.Put;
import cn.norvavio.yunkit.runtime.SignVersion;

/**
 * Argument types differ from method to method. The two switch calls take the file id as a long
 * while the others take a String. getFileCollaborator takes boxed Boolean flags, so null is a
 * legal argument there, unlike the primitive flags of the batch call. getCompanyAuthInfo writes a
 * fid query inside its path and fills it through a path placeholder, just like the company id.
 */
@Api(host = "{kdocs_api}",
        path = "/kfc/miniprovider")
@SignVersion(version = 2)
public interface KfcApi {
    // 获取文件编辑者列表
    @Post
    @Path("/v1/files/collaborator")
    @Alias("v1FilesCollaborator")
    CollaboratorV1RespBean getFileCollaborator(@Body("file_id") String fileId,
                                               @Body("limit") int limit,
                                               @Body("include_reader") Boolean includeReader,
                                               @Body("include_pc") Boolean includePc) throws KfcException;

    // 获取可访问字段
    @Get
    @Path("/v1/files/{file_id}/collaborator_switch")
    @Alias("v1FilesGetCollaboratorSwitch")
    CollaboratorSwitchV1RespBean getCollaboratorSwitch(@PathField("file_id") long fileId) throws KfcException;

    // 获取多组文档的在线人数
    @Post
    @Path("/v1/files/batch/collaborator")
    @Alias("v1ListFileCollaborator")
    CollaboratorListV1RespBean getListFileCollaborator(@Body("file_ids") String[] fileIds,
                                                       @Body("limit") int limit,
                                                       @Body("disable_sticky") boolean disableSticky,
                                                       @Body("exclude_online") boolean excludeOnline,
                                                       @Body("ignore_offline_switch") boolean ignoreOfflineSwitch,
                                                       @Body("include_pc") boolean includePc) throws KfcException;

    // 修改可访问字段
    @Put
    @Path("/v1/files/{file_id}/collaborator_switch")
    @Alias("v1FilesReviseCollaboratorSwitch")
    CollaboratorSwitchV1RespBean reviseCollaboratorSwitch(@PathField("file_id") long fileId,
                                          @Body("collaborator_switch") boolean collaboratorSwitch) throws KfcException;

    // 改变公司可见
    @Post
    @Path("/v1/company/certification/share/{companyid}")
    @Alias("changeShowCompanyAuthentication")
    KdocStatusResult changeShowCompanyAuthentication(@PathField("companyid") String companyId,
                                                     @Body("fid") String fid,
                                                     @Body("switch") boolean open) throws YunException;

    // 获取公司认证状态
    @Get
    @Path("/v1/company/certification/share/{companyid}?fid={fileid}")
    @Alias("getCompanyAuthInfo")
    KfcAuthInfoStatusResult getCompanyAuthInfo(@PathField("companyid") String companyId, @PathField("fileid") String fileId) throws YunException;

}
