package unnamed

import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

typealias ConversionStatus = HeicConversionResult

// Runs the suspend function on one argument.
suspend operator fun CallbackFunction.invoke(argument: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { invoke(argument, it) }

// Maps a cache file to the uri handed back to the page.
@Suppress("UNCHECKED_CAST")
val FileChooserManager.uriProvider: (File) -> Any?
    get() = fileUriProvider as (File) -> Any?

fun ((File) -> Any?).getUri(file: File): Any? = invoke(file)

// Tells the user that an image could not be converted.
@Suppress("UNCHECKED_CAST")
val FileChooserManager.failureNotice: () -> Any?
    get() = contentFilter as () -> Any?

fun (() -> Any?).show() {
    invoke()
}
