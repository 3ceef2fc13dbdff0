/*
 * Marker interface adding nothing beyond what it inherits from MarkerBase.
 */
package unnamed;

public interface ContentMarker extends MarkerBase {
}
