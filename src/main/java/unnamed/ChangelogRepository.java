package unnamed;

import cn.norvavio.ainote.feature.changelog.ChangelogCache;
import cn.norvavio.ainote.feature.changelog.ChangelogHistoryFetcher;

import java.io.File;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;

/** The release-notes list cached as JSON in one file. */
public final class ChangelogRepository {
    public final Json decoder;
    public final File cacheFile;
    public final ApiContext api;

    public ChangelogRepository(ApiContext api, Json decoder, File cacheFile) {
        this.api = api;
        this.decoder = decoder;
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
        saveCache(entries);
        return entries;
    }

    /** Writes the list to a temp file beside the cache, then renames it over the cache. */
    public final void saveCache(List entries) {
        try {
            String text = decoder.encodeToString(ChangelogCache.Companion.serializer(), new ChangelogCache("android_64", "", entries.size(), entries));
            File tmpFile = new File(cacheFile.getParentFile(), "changelog.json.tmp");
            FilesKt.writeText(tmpFile, text, kotlin.text.Charsets.UTF_8);
            if (!tmpFile.renameTo(cacheFile)) {
                cacheFile.delete();
                tmpFile.renameTo(cacheFile);
            }
        } catch (Exception e) {
            Logger3.warn("ChangelogRepository", "persist cache failed", e);
        }
    }
}
