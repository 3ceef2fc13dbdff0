// Stands in for Compose UI's RulerScope: the current value of a ruler where it is read.
package unnamed;

public interface RulerScope {
    /** The ruler's value here, or defaultValue when it has none. */
    float current(Ruler ruler, float defaultValue);
}
