// Stands in for navigation-compose's DialogNavigator, the navigator of dialog destinations.
package unnamed;

public final class OverlayNavigator extends ScreenNavigator {
}
