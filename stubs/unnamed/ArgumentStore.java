package unnamed;

// Stand-in for a predicate over stored arguments.
public interface ArgumentStore extends MapProvider {
    boolean isAcceptable(Object value);
}
