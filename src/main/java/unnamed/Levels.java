/*
 * Exposes the three Priority constants as static fields for the primary, secondary and tertiary
 * levels.
 */
package unnamed;

public abstract class Levels {
    public static final Priority primaryLevel = Priority.PRIMARY;
    public static final Priority secondaryLevel = Priority.SECONDARY;
    public static final Priority tertiaryLevel = Priority.TERTIARY;
}
