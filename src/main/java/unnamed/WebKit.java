package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** The hosts whose pages the app's WebViews treat as their own (with their subdomains). */
public final class WebKit {
    public static final ArrayList hostWhitelist =
            new ArrayList(Arrays.asList("notes.example", "office.example", "workspace.example"));

    private WebKit() {
    }
}
