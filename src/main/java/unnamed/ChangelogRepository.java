package unnamed;

import cn.norvavio.ainote.feature.changelog.ChangelogHistoryFetcher;

import java.io.File;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;

/** The release-notes list cached as JSON in one file. */
public final class ChangelogRepository {
    public final Json json;
    public final File cacheFile;
    public final ApiContext api;

    public ChangelogRepository(ApiContext api, Json json, File cacheFile) {
        this.api = api;
        this.json = json;
        this.cacheFile = cacheFile;
    }

    /**
     * The release notes from the server, kept in the cache; when the server can't be had, the
     * cached ones (empty without a cache). Blocks the calling thread.
     */
    public final List loadReleaseNotes() throws InterruptedException {
        List entries;
        try {
            entries = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ChangelogHistoryFetcher(api, null));
        } catch (InterruptedException e) {
            throw e;
        } catch (Exception e) {
            Logger3.warn("ChangelogRepository", "fetch failed, use cache: " + e);
            return (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new MultiStateCoroutine(this, null, 4));
        }
        // Kept through a temp file beside the cache, renamed over it; a failed write only logs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ChangelogCoroutine(entries, this, null, 0));
        return entries;
    }
}
