package unnamed;

/**
 * Joins LazyValue and Emitter2 under one type; declares nothing of its own.
 */
public interface CombinedListener extends LazyValue, Emitter2 {
}
