/*
 * Creates instances through Closeables.newInstance. The extras-taking and TypeRef-taking variants
 * ignore or convert their extra arguments and end in create(Class), so a subclass overriding
 * create or createWithExtras changes every path.
 */
package unnamed;

public class DefaultFactory implements InstanceFactory {
    public static DefaultFactory shared;

    @Override
    public ManagedInstance createWithExtras(Class cls, CreationParams params) {
        return create(cls);
    }

    @Override
    public ManagedInstance create(java.lang.Class cls) {
        return Closeables.newInstance(cls);
    }

    @Override
    public final ManagedInstance createForType(TypeRef typeRef, CreationParams params) {
        return createWithExtras(ComposeUtils.toJavaClass(typeRef), params);
    }
}
