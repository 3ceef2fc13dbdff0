package unnamed;

/**
 * Stand-in for Compose UI's LineHeightStyle.Trim.
 */
public enum LineHeightTrim {
    DEFAULT,
    FIRST_LINE_TOP,
    LAST_LINE_BOTTOM,
    NONE
}
