package cn.norvavio.ainote.wxapi;

import ed.b0_2;
import ed.c0_2;
import ed.t_2;
import ed.v_2;
import ed.y_2;

/**
 * Event bus signalling that a WeChat entry was created.
 */
public final class WechatEntryEventBus {

    public static final WechatEntryEventBus INSTANCE = new WechatEntryEventBus();

    /**
     * Only this handle emits; callers see it wrapped, through getEntryCreated.
     */
    private static final t_2 _entryCreated = c0_2.a(1, 5);

    // Read-only view of the event flow
    private static final y_2 entryCreated = new v_2((b0_2) WechatEntryEventBus._entryCreated);

    public final y_2 getEntryCreated() {
        return entryCreated;
    }

    public final void notifyEntryCreated$app_release() {
        _entryCreated.d(zb.y_2.a);
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private WechatEntryEventBus() {
    }
}
