/*
 * Holds one shared DynamicCompositionLocal built around a ProviderSwitch with case 4.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final DynamicCompositionLocal defaultSpec = new DynamicCompositionLocal(new ProviderSwitch(4));
}
