package unnamed;

import java.util.Objects;

/** A shared note link resolved by the server: file id, link id and the page URL. */
public final class ParsedInfo {
    public final String id;
    public final String linkId;
    public final String url;

    public ParsedInfo(String id, String linkId, String url) {
        this.id = id;
        this.linkId = linkId;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParsedInfo)) {
            return false;
        }
        ParsedInfo other = (ParsedInfo) o;
        return id.equals(other.id) && linkId.equals(other.linkId) && url.equals(other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, linkId, url);
    }

    @Override
    public String toString() {
        return "ParsedInfo(id=" + id + ", linkId=" + linkId + ", url=" + url + ")";
    }
}
