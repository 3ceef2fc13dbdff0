/*
 * Asks a TextClassifier to suggest a selection for the text, starting from the packed start and
 * end of offset, and returns the suggested indices packed as a range. Before API 31, or when no
 * classification comes back, it passes the selection to applySelection. Otherwise it stores a
 * classification result in the controller's state while holding the controller's lock.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import java.util.Objects

class TextSelectionCoroutine(
    private val text: CharSequence,
    private val offset: Long,
    private val provider: SelectionController,
) {
    suspend fun invokeSuspend(textClassifier: TextClassifier): PackedTextRange {
        TextSelectionApi.prepare()
        val start = text
        val selectionStart = PackedTextRange.start(offset)
        val selectionEndIndex = PackedTextRange.end(offset)
        val builder = TextSelectionApi.newRequestBuilder(
            start,
            selectionStart,
            selectionEndIndex)
            .setDefaultLocales(provider.locales())
        // configure is only called on API 31 and above.
        if (Build.VERSION.SDK_INT >= 31) {
            StringBuilderHelper.configure(builder)
        }
        val selection = textClassifier.suggestSelection(builder.build())
        val selectionStart2 = StringConcatKt.pack(selection.selectionStartIndex, selection.selectionEndIndex)
        // Both branches return the same packed range and differ only in where the suggestion is
        // recorded.
        if (Build.VERSION.SDK_INT < 31 || selection.textClassification == null) {
            SelectionController.applySelection(provider, text, selectionStart2, textClassifier)
            return PackedTextRange(selectionStart2)
        }
        val lock = provider.lock
        lock.acquire()
        try {
            // Cannot be null here, because the branch above returns when the classification is
            // null.
            val ta = Objects.requireNonNull(selection.textClassification)
            provider.classificationState.value = TextClassificationResult(start, selectionStart2, ta)
        } finally {
            lock.release(null)
        }
        return PackedTextRange(selectionStart2)
    }
}
