/*
 * Tries the incremental route first. When patching is possible it downloads the patch from
 * bean.diff_url and lets CDNDiffResponseCallback merge it. Otherwise it falls straight back to a
 * full download through CDNAllRequester. patchHelper and its stats are read on every call, parser
 * is needed for the diff download, and handlers is needed for the fallback.
 */
package cn.norvavio.comb.impl.response;

import cn.norvavio.comb.bean.ConfigBean;
import cn.norvavio.comb.impl.ProjectRequestManager;
import cn.norvavio.comb.impl.helper.ProjectPatchHelper;
import cn.syvofen.support.base.net.KNetUtil;
import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.bean.DefaultConnectionConfigFactory;
import cn.syvofen.support.base.net.request.HttpRequest;

import java.io.File;

import unnamed.CarrierTokenPatchListener;
import unnamed.Logger3;
import unnamed.MediaReceiverHelper;
import unnamed.RequestHandler;
import unnamed.RequestHandlers;
import unnamed.ResultCallback;
import unnamed.TextResponseConverter;

public final class CDNDiffRequester implements RequestHandler {
    public ResultCallback parser;
    public RequestHandlers handlers;
    public ProjectPatchHelper patchHelper;

    @Override
    public final void request(String packageName, final ConfigBean bean, ConfigBean bean1, MediaReceiverHelper response) {
        final ConfigBean cacheBean = bean1;
        final RequestHandlers handlers = this.handlers;
        final ProjectPatchHelper patchHelper = this.patchHelper;
        CarrierTokenPatchListener carrierTokenPatchListener = patchHelper.stats;
        Logger3.log(0, "traceDiffStart");
        // Trace stage 0 marks the start of every diff attempt, before it is known whether a patch
        // can be applied.
        carrierTokenPatchListener.buildPatchTraceStat(bean, 0);
        // Patching needs the previous full config on disk: a non-null oldFilePath that names an
        // existing, non-empty file.
        if (ProjectPatchHelper.loadLibrarySuccess && patchHelper.oldFilePath != null) {
            File begetor = new File(patchHelper.oldFilePath);
            if (begetor.exists() && begetor.length() > 0) {
                ConnectionConfig mConfig = new DefaultConnectionConfigFactory().getConnectionConfig();
                mConfig.setConnectTimeout(60000);
                mConfig.setReadTimeout(60000);
                mConfig.setWriteTimeout(60000);
                String url = bean.diff_url;
                // The callback receives this requester, the caller's response and both beans, so
                // it can fall back to the full download with the same arguments.
                HttpRequest request = new HttpRequest.Builder().setUrl(url).setRequestMethod(0).setConnectionConfig(mConfig).setCallback(new TextResponseConverter(new CDNDiffResponseCallback(this, response, bean, bean1, packageName), new CDNDiffProcessor$2().getType(), this.parser)).build();
                KNetUtil.requestAsync(request);
                return;
            }
        }
        // Outcome 1 is recorded only when the library flag is false. A missing old file reaches
        // the fallback without it.
        if (!ProjectPatchHelper.loadLibrarySuccess && bean != null) {
            Logger3.log(0, "statLoadLibFail");
            if (CarrierTokenPatchListener.buildProjectPatchStat(bean, 1) != null) {
                carrierTokenPatchListener.attemptCount = 1;
            }
        }
        carrierTokenPatchListener.traceDiffFail(bean, "cannot patch");
        ProjectRequestManager manager = handlers.manager;
        ProjectPatchHelper helper = handlers.helper;
        // The fallback uses the parser and stats held by handlers, not this requester's own parser
        // and patchHelper.
        new CDNAllRequester(manager.cipher, helper.stats).request(packageName, bean, cacheBean, response);
    }
}
