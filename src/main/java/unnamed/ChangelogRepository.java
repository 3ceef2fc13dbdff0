package unnamed;

import java.io.File;

import kotlinx.serialization.json.Json;

/** The release-notes list cached as JSON in one file. */
public final class ChangelogRepository {
    public final Json decoder;
    public final File cacheFile;

    public ChangelogRepository(Json decoder, File cacheFile) {
        this.decoder = decoder;
        this.cacheFile = cacheFile;
    }
}
