/*
 * Value type holding one includeFontPadding flag, with equality, hashing and text form based on
 * that flag alone; the no-argument constructor sets it to false.
 */
package unnamed;

public final class PlatformParagraphStyle {
    public final boolean includeFontPadding;

    public PlatformParagraphStyle() {
        this.includeFontPadding = false;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean includeFontPadding;
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlatformParagraphStyle) {
            includeFontPadding = ((PlatformParagraphStyle) obj).includeFontPadding;
        } else {
            return false;
        }
        return this.includeFontPadding == includeFontPadding;
    }

    @Override
    public final int hashCode() {
        // The constant 0 term does not vary, so the hash differs only by the flag and equal
        // instances hash alike.
        return Integer.hashCode(0) + (Boolean.hashCode(this.includeFontPadding) * 31);
    }

    @Override
    public final String toString() {
        // The text always ends with EmojiSupportMatch.Default, which has no field here.
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=EmojiSupportMatch.Default)";
    }

    public PlatformParagraphStyle(boolean z) {
        this.includeFontPadding = z;
    }
}
