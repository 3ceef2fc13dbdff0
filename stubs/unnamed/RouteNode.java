// Stands in for navigation's NavDestination as a navigator navigates to it.
package unnamed;

public interface RouteNode {
}
