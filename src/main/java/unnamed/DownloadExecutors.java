package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The thread the page's downloads are handed over on. */
public final class DownloadExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private DownloadExecutors() {
    }
}
