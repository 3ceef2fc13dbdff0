package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

typealias ConversionStatus = HeicConversionResult

// Runs the suspend function on one argument.
suspend operator fun CallbackFunction.invoke(argument: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { invoke(argument, it) }
