package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Whether a path the page sends names a file the feedback picker copied into the app's cache
 * (cache/feedback_attachments), after resolving ".." and links.
 */
public final class TokenIdValidator {
    private TokenIdValidator() {
    }

    public static boolean checkTokenId(Context context, String path) {
        if (path == null || path.trim().isEmpty()) {
            return false;
        }
        try {
            File target = new File(path).getCanonicalFile();
            File dir = new File(context.getCacheDir(), "feedback_attachments").getCanonicalFile();
            return target.isFile() && dir.equals(target.getParentFile());
        } catch (Exception e) {
            return false;
        }
    }
}
