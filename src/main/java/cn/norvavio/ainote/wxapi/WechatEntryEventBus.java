/*
 * Shares one app-wide flow of valueless signals for created WeChat entries: notifyEntryCreated
 * emits, and getEntryCreated hands collectors a read-only view.
 */
package cn.norvavio.ainote.wxapi;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Event bus signalling that a WeChat entry was created.
 */
public final class WechatEntryEventBus {

    public static final WechatEntryEventBus INSTANCE = new WechatEntryEventBus();

    /**
     * Replay 0 with one buffer slot: a signal with no collector is discarded, and tryEmit drops
     * one when a slow collector leaves the slot full.
     */
    private static final MutableSharedFlow _entryCreated = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    // Read-only view of the event flow
    private static final SharedFlow entryCreated = FlowKt.asSharedFlow(WechatEntryEventBus._entryCreated);

    public final SharedFlow getEntryCreated() {
        return entryCreated;
    }

    public final void notifyEntryCreated$app_release() {
        _entryCreated.tryEmit(Unit.INSTANCE);
    }

    private WechatEntryEventBus() {
    }
}
