/*
 * Marker interface adding no members to Kotlin's property reflection type.
 */
package unnamed;

public interface ObservableListener extends kotlin.reflect.KProperty {
}
