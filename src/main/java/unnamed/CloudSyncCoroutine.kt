package unnamed

import androidx.compose.runtime.MutableState

class CloudSyncCoroutine(
    private val owner: NativeLoginSdkCoordinator,
    private val target: MutableState<Any?>,
    state: Int
) {
    /**
     * 0 collects owner events; any other value collects the default channel.
     */
    private val direct = state

    // Both branches collect a shared flow, so they never return normally.
    suspend operator fun invoke() = when (direct) {
        0 -> owner.events.collect(NativeEventSender(
            target, 4
        ))
        else -> ChannelDefaults.defaultChannel.collect(ActionFlowCollector(
            4, owner, target, false)
        )
    }
}
