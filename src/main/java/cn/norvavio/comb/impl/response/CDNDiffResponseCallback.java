/*
 * Receives the downloaded patch, merges it through ProjectPatchHelper and delivers the rebuilt
 * config to the caller's MediaReceiverHelper. If that fails it falls back to a full download with
 * CDNAllRequester. setTextAndData stores the raw body in the caller's response. apply later reads
 * the patch bytes back from response.host, so it relies on those bytes being stored there first.
 * On success the caller's response holds the merged text and bytes instead of the patch.
 */
package cn.norvavio.comb.impl.response;

import android.text.TextUtils;

import cn.norvavio.comb.bean.ConfigBean;
import cn.norvavio.comb.bean.ContentWrapper;
import cn.norvavio.comb.bean.ModuleGroupBean;
import cn.norvavio.comb.bean.ProjectBean;
import cn.norvavio.comb.impl.ProjectRequestManager;
import cn.norvavio.comb.impl.helper.ProjectPatchHelper;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.CarrierTokenPatchListener;
import unnamed.JsonContext;
import unnamed.Logger3;
import unnamed.MediaReceiverHelper;
import unnamed.RequestHandlers;

public final class CDNDiffResponseCallback extends MediaReceiverHelper {
    public final ConfigBean bean;
    public final ConfigBean bean1;
    public final CDNDiffRequester owner;
    public final String packageName0;
    public final MediaReceiverHelper response;

    public CDNDiffResponseCallback(CDNDiffRequester owner, MediaReceiverHelper response, ConfigBean bean, ConfigBean bean1, String packageName0) {
        super(0);
        this.owner = owner;
        this.response = response;
        this.bean = bean;
        this.bean1 = bean1;
        this.packageName0 = packageName0;
    }

    @Override
    public final void setTextAndData(String text, byte[] binaryData) {
        this.response.receiver = text;
        this.response.host = binaryData;
    }

    @Override
    public final void apply(Object result, boolean fromHit) {
        String content = (String) result;
        RequestHandlers handlers = this.owner.handlers;
        ProjectPatchHelper patchHelper = this.owner.patchHelper;
        String packageName = this.packageName0;
        ConfigBean cacheBean = this.bean1;
        MediaReceiverHelper response = this.response;
        ConfigBean config = this.bean;
        try {
            // A false fromHit means the request itself failed, while true with empty content means
            // the body came back empty. Both cases fall back, with different trace reasons.
            if (!fromHit || TextUtils.isEmpty(content)) {
                patchHelper.stats.traceDiffFail(config, fromHit ? "merge diff fail" : "request diff fail");
                ProjectRequestManager manager = handlers.manager;
                ProjectPatchHelper helper = handlers.helper;
                // The fallback reports to the same response that the diff route would have used.
                new CDNAllRequester(manager.cipher, helper.stats).request(packageName, config, cacheBean, response);
                return;
            }
            // mergePatch returns null on any patch or checksum failure. That leaves contentWrapper
            // null below and leads to the fallback.
            String mergeResult = patchHelper.mergePatch(config, (byte[]) response.host);
            Type contentWrapperType = new CDNDiffProcessor$1$1().getType();
            ContentWrapper<List<ModuleGroupBean>> contentWrapper = null;
            try {
                if (mergeResult != null) {
                    // A parse error is ignored so that it also ends in the fallback rather than in
                    // the outer catch.
                    contentWrapper = (ContentWrapper) JsonContext.parser.fromJson(mergeResult, contentWrapperType);
                }
            } catch (Exception e) {
            }
            if (contentWrapper != null) {
                // The new ProjectBean pairs the cached bean's module ids with the merged groups.
                ProjectBean projectBean = new ProjectBean(cacheBean.ids, contentWrapper.content);
                byte[] data = mergeResult != null ? mergeResult.getBytes() : new byte[0];
                // Replaces the patch bytes that setTextAndData stored with the merged text, so the
                // receiver sees the full config.
                response.receiver = mergeResult;
                response.host = data;
                cacheBean.data = projectBean;
                CarrierTokenPatchListener carrierTokenPatchListener = patchHelper.stats;
                Logger3.log(0, "traceDiffSucc");
                carrierTokenPatchListener.buildPatchTraceStat(config, 2);
                // The caller receives cacheBean, which now carries the merged data, rather than
                // the requested config bean.
                response.apply(cacheBean, true);
                return;
            }
            Logger3.log(0, "CDNDiffProcessor-process-error:contentWrapper == null");
            patchHelper.stats.traceDiffFail(config, "merge diff fail");
            ProjectRequestManager manager2 = handlers.manager;
            ProjectPatchHelper helper2 = handlers.helper;
            new CDNAllRequester(manager2.cipher, helper2.stats).request(packageName, config, cacheBean, response);
        } catch (Exception e2) {
            Logger3.logTagged("comb_tag", "CDNDiffProcessor-process-Exception:", e2);
            patchHelper.stats.traceDiffFail(config, "diff exception");
            ProjectRequestManager manager3 = handlers.manager;
            ProjectPatchHelper helper3 = handlers.helper;
            new CDNAllRequester(manager3.cipher, helper3.stats).request(packageName, config, cacheBean, response);
        }
    }
}
