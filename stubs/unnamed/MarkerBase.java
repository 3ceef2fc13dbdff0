// Stands in for the library marker interface that ContentMarker extends.
package unnamed;

public interface MarkerBase {
}
