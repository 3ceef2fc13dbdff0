// Stands in for kotlin's Ref.ObjectRef as a LambdaContinuation keeps its collector.
package unnamed;

public final class CapturedRef {
    public Object element;
}
