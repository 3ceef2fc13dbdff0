package cn.norvavio.yunkit.api.newshare;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.newshare.NewShareResult;
import cn.norvavio.yunkit.model.qing.NewShareUnivDownloadInfo;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.PathField;
import cn.norvavio.yunkit.runtime.SignVersion;

/**
 * Files shared with the user.
 */
@Api(host = "{drive}", path = "/api/v5/newshare")
@SignVersion(version = 2)
public interface NewShareApi {

    @Alias("requestShareUnivDownloadFile")
    @Get
    @Path("/files/{file_id}/download")
    NewShareResult<NewShareUnivDownloadInfo> requestShareUnivDownloadFile(@PathField("file_id") String fileId) throws YunException;
}
