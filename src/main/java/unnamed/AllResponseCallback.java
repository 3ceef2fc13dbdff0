package unnamed;

import cn.norvavio.comb.bean.ConfigBean;
import cn.norvavio.comb.bean.ContentWrapper;
import cn.norvavio.comb.bean.ProjectBean;
import cn.norvavio.comb.impl.response.CDNAllRequester;

import java.util.List;

/**
 * Takes a full config download: the raw body goes to the response, the parsed module groups
 * become cacheBean.data. A download that replaces a failed diff is traced as such.
 */
public final class AllResponseCallback extends MediaReceiverHelper {
    public final CDNAllRequester owner;
    public final MediaReceiverHelper response;
    public final ConfigBean cacheBean;
    public final ConfigBean bean;

    public AllResponseCallback(CDNAllRequester owner, MediaReceiverHelper response, ConfigBean cacheBean, ConfigBean bean) {
        super(0);
        this.owner = owner;
        this.response = response;
        this.cacheBean = cacheBean;
        this.bean = bean;
    }

    @Override
    public final void setTextAndData(String text, byte[] binaryData) {
        this.response.receiver = text;
        this.response.host = binaryData;
    }

    @Override
    public final void apply(Object result, boolean success) {
        ContentWrapper<List> wrapper = (ContentWrapper<List>) result;
        boolean afterDiff = this.owner.stats != null && this.bean != null && this.bean.retType == 3;
        if (success && wrapper != null && wrapper.content != null) {
            this.cacheBean.data = new ProjectBean(this.cacheBean.ids, wrapper.content);
            if (afterDiff) {
                Logger3.log(0, "traceDiffFailTryAllSucc");
                this.owner.stats.buildPatchTraceStat(this.bean, 5);
            }
            this.response.apply(this.cacheBean, true);
            return;
        }
        if (afterDiff) {
            Logger3.log(0, "traceDiffFailTryAllFail");
            this.owner.stats.buildPatchTraceStat(this.bean, 4);
        }
        this.response.apply(this.cacheBean, false);
    }
}
