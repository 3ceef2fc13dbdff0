package unnamed;

/**
 * Used when no way to allocate without a constructor exists on this runtime; always refuses.
 */
public final class FallbackAllocator extends InstanceAllocator {
    @Override
    public Object allocateInstance(Class<?> rawType) {
        throw new UnsupportedOperationException("Cannot allocate " + rawType + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used. Make sure your runtime is configured correctly.");
    }
}
