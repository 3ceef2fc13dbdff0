// Stands in for the library input type that a Converter converts.
package unnamed;

public interface ConvertInput {
}
