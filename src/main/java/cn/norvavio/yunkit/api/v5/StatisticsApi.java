package cn.norvavio.yunkit.api.v5;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.SignVersion;
import cn.norvavio.yunkit.store.stat.DownloadStat;
import cn.norvavio.yunkit.store.stat.UploadStat;

/**
 * Reports transfer statistics to the drive.
 */
@Api(host = "{drive}", path = "/api/v5/statistics")
@SignVersion(version = 2)
public interface StatisticsApi {

    @Alias("statDownload")
    @Post
    @Path("/download")
    void download(@Body(bean = true) DownloadStat stat) throws YunException;

    @Alias("statUpload")
    @Post
    @Path("/upload")
    void upload(@Body(bean = true) UploadStat stat) throws YunException;
}
