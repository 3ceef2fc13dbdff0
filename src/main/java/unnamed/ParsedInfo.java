package unnamed;

import java.util.Objects;

/**
 * A shared note link resolved by the server: file id, link id and the page URL. As the link
 * mapping it is, the home navigator caches it for the WebView opened on it.
 */
public final class ParsedInfo extends LinkMapping {
    public final String url;

    public ParsedInfo(String id, String linkId, String url) {
        super(linkId, id);
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParsedInfo)) {
            return false;
        }
        ParsedInfo other = (ParsedInfo) o;
        return fileId.equals(other.fileId) && linkId.equals(other.linkId) && url.equals(other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fileId, linkId, url);
    }

    @Override
    public String toString() {
        return "ParsedInfo(id=" + fileId + ", linkId=" + linkId + ", url=" + url + ")";
    }
}
