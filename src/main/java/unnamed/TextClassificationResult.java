/*
 * Immutable value of text, a packed selection range and a TextClassification. Equality compares
 * text and classification with StringUtils2.areEqual, and selection with
 * PackedTextRange.rangesEqual. hashCode mixes the same three parts, and toString prints the
 * selection through PackedTextRange.rangeToString.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

/**
 * Value holder; selection is a packed long, compared and printed through PackedTextRange rather than as
 * a plain number.
 */
public final class TextClassificationResult {
    /**
     * The original text for this result.
     */
    public final CharSequence text;
    public final long selection;
    /**
     * The classification result of [text].
     */
    public final TextClassification classification;

    public TextClassificationResult(CharSequence text, long selection, TextClassification classification) {
        this.text = text;
        this.selection = selection;
        this.classification = classification;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextClassificationResult)) return false;
        TextClassificationResult that = (TextClassificationResult) other;
        if (!StringUtils2.areEqual(this.text, that.text)) return false;
        if (!PackedTextRange.rangesEqual(this.selection, that.selection)) return false;
        if (!StringUtils2.areEqual(this.classification, that.classification)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // text.hashCode() and classification.hashCode() are called directly, so hashing needs both
        // to be non-null.
        int result = this.text.hashCode();
        int defaultValue = PackedTextRange.defaultValue;
        // The running hash, times 31, is mixed with the packed selection before classification's
        // hash is added.
        result = LogHelper.mixHash(this.selection, result * 31, 31);
        result = result + this.classification.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The output labels the classification as textClassification, giving the shape
        // TextClassificationResult(text=..., selection=..., textClassification=...).
        return new StringBuilder("TextClassificationResult(").append("text=").append(this.text).append(", ").append("selection=").append((Object) PackedTextRange.rangeToString(this.selection)).append(", ").append("textClassification=").append(this.classification).append(')').toString();
    }
}
