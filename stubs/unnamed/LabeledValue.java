// Stands in for Compose UI's AccessibilityAction: an optional label and the action (a function) it runs.
package unnamed;

public final class LabeledValue {
    public final String label;
    public final kotlin.Function animation;

    public LabeledValue(String label, kotlin.Function animation) {
        this.label = label;
        this.animation = animation;
    }
}
