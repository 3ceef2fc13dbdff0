/*
 * Converts each picked URI through chooser.tempFileStore and returns the list through callback. A
 * converted file is recorded in chooser.tempFiles and its URI replaces the original; a skipped,
 * failed or throwing conversion keeps the original. After delivery, chooser.failureNotice shows if
 * any conversion reported FAILED. If anything escapes before delivery, callback gets null and the
 * error is rethrown.
 */
package unnamed

import android.net.Uri
import android.webkit.ValueCallback

import java.util.ArrayList
import kotlin.coroutines.Continuation
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class FileChooserResultTask(
    val inputUris: Array<Uri>,
    val callback: ValueCallback<Array<Uri>?>,
    val chooser: FileChooserManager,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored; this delegates to the primary constructor.
     */
    constructor(inputUris: Array<Uri>, callback: ValueCallback<Array<Uri>?>, chooser: FileChooserManager, completion: Continuation<*>?) :
        this(inputUris, callback, chooser)

    override suspend fun invoke(scope: CoroutineScope) {
        val notify = BooleanHolder()
        // Once the list is delivered, a later throw such as from failureNotice.show must not
        // answer callback a second time with null.
        var delivered = false
        try {
            val uris = inputUris
            val resultList = ArrayList<Uri>(uris.size)
            for (uri in uris) {
                // Starts as the original, so every failure path falls back to it.
                var currentUri = uri
                try {
                    val result = chooser.tempFileStore(uri)
                    if (result is ConvertedImage) {
                        val file = result.file
                        chooser.tempFiles.add(file)
                        currentUri = chooser.uriProvider.getUri(file) as Uri
                    } else if (result == ConversionStatus.FAILED) {
                        notify.value = true
                    } else if (result != ConversionStatus.SKIPPED) {
                        // Any other status is thrown, then caught and logged below, so the
                        // original URI is kept.
                        throw NoWhenBranchMatchedException()
                    }
                } catch (e: CancellationException) {
                    // Cancellation escapes the loop so the outer handler answers null and
                    // rethrows.
                    throw e
                } catch (e: Exception) {
                    BridgeLogger.error("FileChooserManager", "HEIC \u8f6c\u6362\u5f02\u5e38\uff0c\u56de\u9000\u539f\u56fe: " + currentUri, e)
                }
                // Exactly one entry per input, in order: with three URIs where the second fails,
                // the result is converted, original, converted, and the notice is shown.
                resultList.add(currentUri)
            }
            callback.onReceiveValue(resultList.toTypedArray())
            delivered = true
            if (notify.value) {
                chooser.failureNotice.show()
            }
        } catch (e: Throwable) {
            // The callback is always answered; null goes back when no result was delivered.
            if (!delivered) {
                callback.onReceiveValue(null)
            }
            throw e
        }
    }
}
