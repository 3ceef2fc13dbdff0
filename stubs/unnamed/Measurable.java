// Stands in for Compose UI's Measurable: a layout child that can be measured.
package unnamed;

public interface Measurable {
}
