package unnamed;

// Stands in for kotlinx.serialization's SerialDescriptorForNullable: a descriptor around another.
public abstract class WrappedDescriptor implements TypeDescriptor {
    public final TypeDescriptor inner;

    protected WrappedDescriptor(TypeDescriptor inner) {
        this.inner = inner;
    }
}
