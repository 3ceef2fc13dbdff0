package unnamed

// A reset DelayedResetLambda runs: ApmReporter's callbacks.
typealias ResetTask = () -> Unit

fun ResetTask.reset() {
    invoke()
}

// The pending job of an ApmReporter, cleared before either reset runs.
var ApmReporter.config: Any?
    get() = state
    set(value) {
        state = value
    }

// The reset of kind 0.
val ApmReporter.context: Any?
    get() = first

// The reset of kind 1.
val ApmReporter.reportDir: Any?
    get() = second
