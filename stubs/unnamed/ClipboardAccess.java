// Stand-in for Compose UI's platform clipboard interface (androidx.compose.ui.platform.ClipboardManager), which ClipboardHelper implements.
package unnamed;

public interface ClipboardAccess {
}
