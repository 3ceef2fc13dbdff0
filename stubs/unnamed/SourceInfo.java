// Stands in for Compose runtime's source information of a group in a composition stack trace.
package unnamed;

public final class SourceInfo {
}
