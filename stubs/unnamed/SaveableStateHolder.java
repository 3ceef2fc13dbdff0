// Stands in for Compose foundation's SaveableStateHolder, owner of a lazy layout's item states.
package unnamed;

public interface SaveableStateHolder {
}
