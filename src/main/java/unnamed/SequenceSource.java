package unnamed;

/** A sequence that FileTreeIterator2 walks: a file tree or a filter over another sequence. */
public interface SequenceSource extends Iterable {
}
