/*
 * Declares the notify-service calls: one fetches the notify server and one requests a ticket. Both
 * return their payload wrapped in YunDataV7.
 */
package cn.norvavio.yunkit.api.v7;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.v7.base.YunDataV7;
import cn.norvavio.yunkit.model.v7.notify.NotifyServer;
import cn.norvavio.yunkit.model.v7.notify.NotifyTicket;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Header;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.SignVersion;

@Api(host = "{notify}", path = "")
@SignVersion(version = 1)
public interface NotifyV7Api {

    @Alias("getNotifyServer")
    @Get
    @Path("/u/api/v1/server")
    YunDataV7<NotifyServer> getNotifyServer() throws YunException;

    /**
     * This method carries its own sign version 2 beside the interface's version 1. appId is sent
     * in the body under the key socket, and services is sent as a JSON array. The two client
     * values become request headers, and a null header argument is simply not sent.
     */
    @Alias("getNotifyTicket")
    @Post
    @Path("/u/api/v1/ticket")
    @SignVersion(version = 2)
    YunDataV7<NotifyTicket> getNotifyTicket(
            @Body("socket") String appId,
            @Body("services") int[] services,
            @Body("protocol") String protocol,
            @Header("Client-Type") String clientId,
            @Header("Client-Ver") String clientVersion)
            throws YunException;
}
