package unnamed;

// Stands in for Compose UI's AccessibilityAction: a label and the action to run.
public final class AccessibilityActionInfo {
    public final String label;
    public final Object action;

    public AccessibilityActionInfo(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
