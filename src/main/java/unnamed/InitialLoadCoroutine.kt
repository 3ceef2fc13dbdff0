package unnamed

import kotlinx.coroutines.withTimeout

suspend fun LoadController.initialLoad(request: Any?, onLoad: suspend (LoadController, Any?) -> Unit) {
    // The request is updated first, so loadInputs reads the new request.
    updateRequest(request)
    androidx.compose.material3.internal.AnchoredDraggableKt.restartable(
        { loadInputs() },
        { inputs: Any? -> onLoad(this, inputs) },
    )
}

suspend fun DismissibleState.showWithTimeout(signal: ShowSignal, priority: InputPriority) {
    try {
        // Shown for at most 1.5 s; dismissed afterwards unless user input is being blocked.
        withTimeout(1500L) { signal.await() }
    } finally {
        // This also runs on timeout or cancellation. The timeout exception still reaches the
        // caller after dismiss.
        if (priority != InputPriority.PreventUserInput) dismiss()
    }
}
