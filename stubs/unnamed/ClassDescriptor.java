package unnamed;

import kotlin.jvm.internal.ClassReference;

// Stands in for kotlinx.serialization's ContextDescriptor: a descriptor that knows its class.
public abstract class ClassDescriptor implements TypeDescriptor {
    public final ClassReference type;

    protected ClassDescriptor(ClassReference type) {
        this.type = type;
    }
}
