/*
 * Four shared spec singletons created once at class initialization. ClassValueSupport.enabled
 * decides which holder class wraps each one, and each wraps a ValueConverter or SpecFactory built
 * with its own int argument.
 */
package unnamed;

public abstract class DefaultSpecs {

    public static final Spec primary = (ClassValueSupport.enabled ? new ComposeHolder(new ValueConverter(4)) : new MultiRoleHelper(new ValueConverter(4)));

    public static final Spec secondary = (ClassValueSupport.enabled ? new ComposeHolder(new ValueConverter(5)) : new MultiRoleHelper(new ValueConverter(5)));
    public static final KeyedSpec primaryKeyed = (ClassValueSupport.enabled ? new LinkedHolder(new SpecFactory(12)) : new ComposeHolder(new SpecFactory(12)));
    public static final KeyedSpec secondaryKeyed = (ClassValueSupport.enabled ? new LinkedHolder(new SpecFactory(13)) : new ComposeHolder(new SpecFactory(13)));
}
