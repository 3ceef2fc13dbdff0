/*
 * Dispatchable that also exposes a provider holder and a Measurable key.
 */
package unnamed;

public interface KeyedValueSource extends Dispatchable {
    ProviderHolder getHolder();

    Measurable getKey();
}
