// Stands in for the design-time preview composable whose restart block BridgeDispatcher case 12 is
// (previews are no part of the running app, and nothing here restarts it); it draws nothing.
package unnamed;

import androidx.compose.runtime.Composer;

public final class PreviewContent {
    private PreviewContent() {
    }

    public static void content(int changed, Composer composer) {
    }
}
