package unnamed;

import cn.norvavio.ainote.wxapi.WechatEntryEventBus;

/** The WeChat entry activity as a source of lifecycle events: its creation is told on the WeChat entry event bus. */
public final class WxEntrySource {
    public static final WxEntrySource INSTANCE = new WxEntrySource();

    private WxEntrySource() {
    }

    public void onCreated() {
        WechatEntryEventBus.INSTANCE.notifyEntryCreated$app_release();
    }
}
