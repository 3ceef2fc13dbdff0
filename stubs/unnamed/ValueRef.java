package unnamed;

// Stand-in for Kotlin's Ref.ObjectRef as the compiler emits it.
public final class ValueRef {
    public Object element;
}
