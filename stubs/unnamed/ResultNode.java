// Stands in for the node a KeyedFactory builds.
package unnamed;

public class ResultNode {
}
