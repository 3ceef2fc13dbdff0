package unnamed;

/**
 * Stand-in for the library's styleable attribute arrays.
 */
public final class StyleableAttrs {
    /** AppCompatTextView's styleable attributes; index 14 is emojiCompatEnabled (not defined here). */
    public static final int[] containerAttrs = {android.R.attr.textAppearance};

    private StyleableAttrs() {
    }
}
