package unnamed;

/** A sequence that SequenceSourceIterator walks: a file tree or a filter over another sequence. */
public interface SequenceSource extends Iterable {
}
