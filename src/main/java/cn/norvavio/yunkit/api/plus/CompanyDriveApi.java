/*
 * Declares company drive calls under /drive/v1 on the {plus} host. They cover creating an external
 * share link for a file, listing who reached that link, reading a company's spread-control level,
 * reading and setting a file's classification label, and an approval flow for labels. Group and
 * file ids are longs in the link methods but Strings in the label methods, so callers may need to
 * convert between the two. The four approval methods each send one id or one request bean and
 * return their own result type.
 */
package cn.norvavio.yunkit.api.plus;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.plus.ApproveTemplates;
import cn.norvavio.yunkit.model.plus.ApproveTemplatesRequest;
import cn.norvavio.yunkit.model.plus.CollaboratorListBean;
import cn.norvavio.yunkit.model.plus.CompanyControl;
import cn.norvavio.yunkit.model.plus.CreateEntLinkShareBean;
import cn.norvavio.yunkit.model.plus.SecApplication;
import cn.norvavio.yunkit.model.plus.SecApprovers;
import cn.norvavio.yunkit.model.plus.SecLabel;
import cn.norvavio.yunkit.model.plus.SecLabelApproveResult;
import cn.norvavio.yunkit.model.plus.SetSecLabelRequest;
import cn.norvavio.yunkit.model.plus.SetSecLabelResult;
import cn.norvavio.yunkit.model.plus.SubmitApproveRequest;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.PathField;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.Put;
import cn.norvavio.yunkit.runtime.Query;

/**
 * The link methods put the group id and file id in the path. createEntFileLink sends each share
 * setting as a separate body key, with compound_id, range and period as plain ints.
 */
@Api(host = "{plus}",
        path = "/drive/v1")
public interface CompanyDriveApi {
    // 创建企业文件分享外链
    @Post
    @Path("/user/groups/{groupid}/files/{fileid}/link")
    @Alias("createEntShareLink")
    CreateEntLinkShareBean createEntFileLink(@PathField("groupid") long groupId,
                                             @PathField("fileid") long fileId,
                                             @Body("compound_id") int compoundId,
                                             @Body("compound_name") String compoundName,
                                             @Body("compound_type") String compoundType,
                                             @Body("range") int range,
                                             @Body("period") int period,
                                             @Body("sub_files_enable") boolean includeSubFile) throws YunException;

    // 获取外链身份维度列表
    @Get
    @Path("/user/groups/{groupid}/files/{fileid}/link/collaborator")
    @Alias("getCollaboratorList")
    CollaboratorListBean getCollaboratorList(@PathField("groupid") long groupId,
                                             @PathField("fileid") long fileId,
                                             @Query("is_visit") boolean isVisit,
                                             @Query("t") long t) throws YunException;

    // 获取管控等级
    @Get
    @Path("/user/companies/file/strategy/spread/control")
    @Alias("getSpreadControl")
    CompanyControl getSpreadControl(@Query("company_id") long companyId) throws YunException;

    // 获取密级标签
    @Get
    @Path("/user/groups/{groupId}/files/{fileId}/sec_label")
    @Alias("getSecLabel")
    SecLabel getSecLabel(@PathField("groupId") String groupId,
                         @PathField("fileId") String fileId) throws YunException;

    // 设置密级标签
    @Put
    @Path("/user/groups/{groupId}/files/{fileId}/sec_label")
    @Alias("setSecLabel")
    SetSecLabelResult setSecLabel(@PathField("groupId") String groupId,
                                  @PathField("fileId") String fileId,
                                  @Body(bean = true) SetSecLabelRequest body) throws YunException;


    /**
     * The template id is bound twice: it fills the {template_id} placeholder and also a
     * template_id query key, so both carry the same value.
     */
    @Get
    @Path("/approval_templates/{template_id}/approvers")
    @Alias("getSecApprovers")
    SecApprovers getSecApprovers(@PathField("template_id") @Query("template_id") String templateId) throws YunException;

    /**
     * Sends the whole SubmitApproveRequest as the body bean and returns the approval result.
     */
    @Post
    @Path("/approvals/submit")
    @Alias("submitApproval")
    SecLabelApproveResult submitApproval(@Body(bean = true) SubmitApproveRequest body) throws YunException;

    /**
     * As in getSecApprovers, fileId fills the {fileId} placeholder and also a file_id query key.
     */
    @Get
    @Path("/files/{fileId}/sec_labels/application")
    @Alias("getSecLabelApplication")
    SecApplication getSecApplicationList(@PathField("fileId") @Query("file_id") String fileId) throws YunException;

    /**
     * Looks up templates with a POST whose body is the whole ApproveTemplatesRequest bean.
     */
    @Post
    @Path("/approval_templates/default_by_labels")
    @Alias("getApproveTemplatesByLabelId")
    ApproveTemplates getApproveTemplatesByLabelId(@Body(bean = true) ApproveTemplatesRequest request) throws YunException;
}
