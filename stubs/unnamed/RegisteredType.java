// Stands in for the library class that ClassRegistry registers beside ComposeUtils.
package unnamed;

public final class RegisteredType {
}
