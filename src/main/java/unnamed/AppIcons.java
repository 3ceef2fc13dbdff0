package unnamed;

/** The app's icons, as what an icon node shows. */
public final class AppIcons {
    private AppIcons() {
    }

    /** The mark of the selected row. */
    public static Object checkMark() {
        return "\u2713";
    }

    public static Object check() {
        return checkMark();
    }
}
