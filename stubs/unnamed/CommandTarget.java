// Stands in for the library type that a CommandHandler receives.
package unnamed;

public interface CommandTarget {
}
