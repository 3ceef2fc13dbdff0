/*
 * Accepts a file when its name ends in "json" and rejects a null path. The check has no dot, so
 * "notjson" also passes.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class JsonFileFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        if (pathname == null)
            return false;
        String name = pathname.getName();
        return name != null && name.endsWith("json");
    }
}
