package unnamed;

// Stands in for androidx.core's AccessibilityActionCompat: an action id and its label.
public final class ActionInfo {
    public final int id;
    public final CharSequence label;

    public ActionInfo(int id, CharSequence label) {
        this.id = id;
        this.label = label;
    }
}
