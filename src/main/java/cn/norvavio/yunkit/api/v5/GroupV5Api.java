package cn.norvavio.yunkit.api.v5;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.UnivDownloadInfoV5;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.PathField;
import cn.norvavio.yunkit.runtime.Query;
import cn.norvavio.yunkit.runtime.SignVersion;

/**
 * Files of a group (team folder).
 */
@Api(host = "{drive}", path = "/api/v5/groups")
@SignVersion(version = 1)
public interface GroupV5Api {

    @Alias("requestUnivDownloadFileV5")
    @Get
    @Path("/{group_id}/files/{file_id}/download")
    UnivDownloadInfoV5 requestUnivDownloadFile(@PathField("group_id") String groupId,
                                               @PathField("file_id") String fileId,
                                               @Query("internal") boolean internal,
                                               @Query("checksums") String checksums,
                                               @Query("re_pull") boolean rePullFile) throws YunException;
}
