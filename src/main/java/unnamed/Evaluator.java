package unnamed;

/**
 * A serializer cache of kotlinx.serialization that serves both lookups: per class, and per class
 * with type arguments.
 */
public interface Evaluator extends Spec, KeyedSpec {
}
