/*
 * Reads and updates a file's advanced permission settings under /drive/v1/user on the {plus} host,
 * naming the file by long group and file ids in the path.
 */
package cn.norvavio.yunkit.api.plus;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.plus.AdvancedSettingResult;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.PathField;
import cn.norvavio.yunkit.runtime.Put;

@Api(host = "{plus}",
        path = "/drive/v1/user")
public interface PlusV1UserApi {
    /**
     * Uses the same path as updateAdvancedSetting; this GET returns the current settings as an
     * AdvancedSettingResult.
     */
    @Get
    @Path("/groups/{group_id}/files/{file_id}/compound_perm/advanced_setting")
    @Alias("getFileAdvancedSetting")
    AdvancedSettingResult getAdvancedSetting(@PathField("group_id") long groupId, @PathField("file_id") long fileId) throws YunException;

    /**
     * Each of the seven role arguments goes as its own body key, so a caller passes all seven
     * roles on every update. The reply has the same AdvancedSettingResult type as the read.
     */
    @Put
    @Path("/groups/{group_id}/files/{file_id}/compound_perm/advanced_setting")
    @Alias("updateAdvancedSetting")
    AdvancedSettingResult updateAdvancedSetting(@PathField("group_id") long groupId,
                                          @PathField("file_id") long fileId,
                                          @Body("share_role") String shareRole,
                                          @Body("copy_content_role") String copyContentRole,
                                          @Body("saveas_role") String saveasRole,
                                          @Body("rename_role") String renameRole,
                                          @Body("upload_role") String uploadRole,
                                          @Body("newempty_role") String newemptyRole,
                                          @Body("move_role") String moveRole) throws YunException;
}
