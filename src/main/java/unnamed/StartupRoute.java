package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The launcher shortcuts (widgets and tiles) that open the app at a start action. action is sent
 * as the "shortcut_action" extra and is also the id the shortcut use is reported under.
 */
public enum StartupRoute {
    NEW_NOTE("new_note"),
    NEW_RECORDING("new_recording");

    /** The enum's companion object. */
    public static final Companion logger = new Companion();
    /** The entries, in declaration order. */
    public static final List lazyJavaAnnotations = Collections.unmodifiableList(Arrays.asList(values()));

    public final String action;

    StartupRoute(String action) {
        this.action = action;
    }

    public static final class Companion {
    }
}
