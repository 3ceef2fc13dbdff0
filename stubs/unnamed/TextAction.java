package unnamed;

// Stand-in for Compose foundation's text context-menu item: its label and what a click does.
public final class TextAction extends ClassificationItem {
    public final String label;
    public final Runnable onClick;

    public TextAction(String label, Runnable onClick) {
        this.label = label;
        this.onClick = onClick;
    }
}
