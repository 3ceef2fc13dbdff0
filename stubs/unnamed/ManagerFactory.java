// Stands in for a library factory object that a provider hands back unchanged.
package unnamed;

public interface ManagerFactory {
}
