package unnamed;

import java.util.Objects;

/** The home page's web state: its key, the URL it shows now (null before one loads) and whether it is still preparing. */
public final class PageState {
    public final Object key;
    public final String currentUrl;
    public final boolean preparing;

    public PageState(Object key, String currentUrl, boolean preparing) {
        this.key = key;
        this.currentUrl = currentUrl;
        this.preparing = preparing;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PageState)) {
            return false;
        }
        PageState other = (PageState) o;
        return Objects.equals(key, other.key) && Objects.equals(currentUrl, other.currentUrl) && preparing == other.preparing;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, currentUrl, preparing);
    }

    @Override
    public String toString() {
        return "PageState(key=" + key + ", currentUrl=" + currentUrl + ", preparing=" + preparing + ")";
    }
}
