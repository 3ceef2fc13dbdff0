// Stands in for Compose UI's LinkAnnotation.Clickable: its tag and styles.
package unnamed;

public final class ClickableLink {
    public final String tag;
    public final Object styles;

    public ClickableLink(String tag, Object styles) {
        this.tag = tag;
        this.styles = styles;
    }
}
