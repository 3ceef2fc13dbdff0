// Stands in for the image loader's keyers: 0 resource uris, 1 file uris, other kinds the uri text.
package unnamed;

public class UriKeyer {
    public final int kind;

    public UriKeyer(int kind) {
        this.kind = kind;
    }
}
