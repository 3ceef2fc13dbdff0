/*
 * Decodes an ImageDecoder source into a BitmapImage while holding a shared semaphore permit,
 * limiting concurrent decodes, and always closes the closeable afterwards.
 */
package unnamed

import android.graphics.ImageDecoder
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ImageDecoderFetcher(
    val source: ImageDecoder.Source,
    val closeable: AutoCloseable,
    val options: DecodeOptions,
    val mutex: Semaphore,
) : Decoder {

    override suspend fun decode() = mutex.withPermit {
        closeable.use {
            // Takes whatever options.configure reports in the header callback.
            var isSampled = false
            val bitmap = ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
                isSampled = options.configure(decoder, info)
            }
            DecodeResult(BitmapImage(bitmap), isSampled)
        }
    }

}
