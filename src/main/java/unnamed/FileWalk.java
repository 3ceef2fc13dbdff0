package unnamed;

import java.io.File;
import java.util.Iterator;

/** The files under start (start included), in the given direction. */
public final class FileWalk implements SequenceSource {
    public final File start;
    public final Direction direction;

    public FileWalk(File start, Direction direction) {
        this.start = start;
        this.direction = direction;
    }

    @Override
    public Iterator iterator() {
        return new SequenceSourceIterator(this);
    }
}
