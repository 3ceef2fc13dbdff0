/*
 * Starts an asynchronous download of the complete project config from bean.url. It is used
 * directly, and also as the fallback whenever the diff route cannot finish. The body is parsed as
 * ContentWrapper<List<ModuleGroupBean>> with the given parser. The result goes to
 * AllResponseCallback together with this requester, the caller's response, cacheBean and bean.
 */
package cn.norvavio.comb.impl.response;

import cn.norvavio.comb.bean.ConfigBean;
import cn.syvofen.support.base.net.KNetUtil;
import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.bean.DefaultConnectionConfigFactory;
import cn.syvofen.support.base.net.request.HttpRequest;

import unnamed.AllResponseCallback;
import unnamed.CarrierTokenPatchListener;
import unnamed.Logger3;
import unnamed.MediaReceiverHelper;
import unnamed.RequestHandler;
import unnamed.ResultCallback;
import unnamed.TextResponseConverter;

public class CDNAllRequester implements RequestHandler {
    public final ResultCallback parser;
    public final CarrierTokenPatchListener stats;

    public CDNAllRequester(ResultCallback parser, CarrierTokenPatchListener stats) {
        this.parser = parser;
        this.stats = stats;
    }

    @Override
    public final void request(String packageName, final ConfigBean bean, ConfigBean cacheBean, MediaReceiverHelper response) {
        // Trace stage 3, logged as traceDiffFailTryAllStart, is recorded only when retType is 3.
        // The download runs regardless.
        if (this.stats != null && bean != null && bean.retType == 3) {
            Logger3.log(0, "traceDiffFailTryAllStart");
            this.stats.buildPatchTraceStat(bean, 3);
        }
        // The connect, read and write timeouts are each 60000 ms, which is one minute.
        ConnectionConfig mConfig = new DefaultConnectionConfigFactory().getConnectionConfig();
        mConfig.setConnectTimeout(60000);
        mConfig.setReadTimeout(60000);
        mConfig.setWriteTimeout(60000);
        // bean must be non-null from here on. The null check above only guards the trace step.
        String url = bean.url;
        HttpRequest request = new HttpRequest.Builder().setUrl(url).setRequestMethod(0).setConnectionConfig(mConfig).setCallback(new TextResponseConverter(new AllResponseCallback(this, response, cacheBean, bean), new CDNAllProcessor$2().getType(), this.parser)).build();
        KNetUtil.requestAsync(request);
    }
}
