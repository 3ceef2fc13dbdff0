/*
 * Declares two calls under /kdteam on the {kdocs_api} host, signed with version 2. One reads a
 * file's share-view and comment switch state, and the other sets its comment switch.
 */
package cn.norvavio.yunkit.api.kdocs;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.v5.KdocStatusResult;
import cn.norvavio.yunkit.model.v5.KdteamShareCommentStatusResult;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.PathField;
import cn.norvavio.yunkit.runtime.Put;
import cn.norvavio.yunkit.runtime.SignVersion;

/**
 * Both methods use the same /api/v1/switch/ path with the file id in the placeholder. The read is
 * a GET, and the change is a PUT that sends the boolean under the switch_status body key.
 */
@Api(host = "{kdocs_api}", path = "/kdteam")
@SignVersion(version = 2)
public interface KDTeamApi {

    // 获取分享及评论权限状态
    @Alias("getShareViewAndCommentStatus")
    @Get
    @Path("/api/v1/switch/{fid}")
    KdteamShareCommentStatusResult getShareViewAndCommentStatus(@PathField("fid") String fileId) throws YunException;

    // 更改评论权限开关
    @Alias("changeCommentPermitSwitch")
    @Path("/api/v1/switch/{id}")
    @Put
    KdocStatusResult changeCommentPermitSwitch(@PathField("id") String fileId, @Body("switch_status") boolean open) throws YunException;

}
