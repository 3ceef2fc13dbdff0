package unnamed;

import okio.Path;

/**
 * Okio's path separator.
 */
public final class FilePath {
    public static final String SEPARATOR = Path.DIRECTORY_SEPARATOR;
}
