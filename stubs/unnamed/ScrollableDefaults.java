// Stands in for Compose foundation's scrollable defaults object.
package unnamed;

public class ScrollableDefaults {
}
