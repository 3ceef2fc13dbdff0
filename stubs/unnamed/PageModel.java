// Stands in for a WebView composable's navigator (the one whose navigation events its effect handles).
package unnamed;

public final class PageModel {
}
