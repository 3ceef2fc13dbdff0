// Stands in for navigation's Navigator of graphs (NavGraphNavigator).
package unnamed;

public class GraphNavigator {
}
