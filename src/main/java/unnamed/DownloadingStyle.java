package unnamed;

import java.util.Objects;

/** A download is running; progress is the fraction done, null while the size is unknown. */
public final class DownloadingStyle extends UpdateStyle {
    public final Float progress;

    public DownloadingStyle(Float progress) {
        this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DownloadingStyle && Objects.equals(progress, ((DownloadingStyle) other).progress);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(progress);
    }
}
