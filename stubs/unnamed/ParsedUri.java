// Stands in for the image loader's Uri: the text, its scheme and path.
package unnamed;

public class ParsedUri {
    public final String text;
    public final String scheme;
    public final String path;

    public ParsedUri(String text) {
        this.text = text;
        android.net.Uri uri = android.net.Uri.parse(text);
        this.scheme = uri.getScheme();
        this.path = uri.getPath();
    }

    @Override
    public String toString() {
        return text;
    }
}
