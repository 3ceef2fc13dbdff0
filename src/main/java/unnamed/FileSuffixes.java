package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Host suffixes that page uploads may be sent to, from the system property
 * "ainote.upload.hostSuffixes" (comma separated); none when it is not set.
 */
public final class FileSuffixes {
    public static final List SUFFIXES = read(System.getProperty("ainote.upload.hostSuffixes", ""));

    private FileSuffixes() {
    }

    static List read(String value) {
        ArrayList list = new ArrayList();
        for (String part : value.split(",")) {
            String suffix = part.trim();
            if (!suffix.isEmpty()) {
                list.add(suffix);
            }
        }
        return list;
    }
}
