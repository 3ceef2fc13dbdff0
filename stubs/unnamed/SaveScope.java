// Stands in for Compose runtime's SaverScope: what a saver saves a value in.
package unnamed;

public interface SaveScope {
}
