// Stands in for Compose UI's LinkAnnotation.Url: its URL and styles.
package unnamed;

public final class UrlLink {
    public final String url;
    public final Object styles;

    public UrlLink(String url, Object styles) {
        this.url = url;
        this.styles = styles;
    }
}
