/*
 * Implements three lazy read-only iterators chosen by mode: 0 walks a file tree, 1 keeps items of
 * a source sequence whose predicate result matches an expected value, and 2 yields items until the
 * predicate first fails. Each mode uses state, cursor and buffer differently: mode 0 keeps a stack
 * of directory frames in buffer and the next file in cursor, while modes 1 and 2 keep the source
 * iterator in cursor and a look-ahead item in buffer. hasNext computes the next element once and
 * next hands it out, so the two calls can be mixed freely.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceSourceIterator implements Iterator<Object>, KMappedMarker {
    public final int mode;
    public final SequenceSource source;
    public Object cursor;
    /**
     * In mode 0, 0 means not computed, 1 ready, 2 done and 3 computing; in modes 1 and 2, -1 means
     * not computed, 1 ready and 0 done.
     */
    public int state;
    public Object buffer;

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0: {
                int state = this.state;
                boolean result;
                if (state != 0) {
                    result = true;
                    if (state != 1) {
                        if (state != 2) {
                            // State 3 means advanceToNextFile did not finish, e.g. because it
                            // threw, so the iterator is treated as failed.
                            CoroutineErrors.fail("hasNext called when the iterator is in the FAILED state.");
                        }
                        result = false;
                    }
                } else {
                    result = advanceToNextFile();
                }
                return result;
            }
            case 1:
                if (this.state == -1) {
                    advanceFiltered();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    advancePredicate();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                Object obj;
                int state = this.state;
                if (state == 1) {
                    this.state = 0;
                    obj = this.cursor;
                } else if (state != 2 && advanceToNextFile()) {
                    this.state = 0;
                    obj = this.cursor;
                } else {
                    Failures.throwNoSuchElement();
                    obj = null;
                }
                return obj;
            }
            case 1: {
                if (this.state == -1) {
                    advanceFiltered();
                }
                Object item;
                if (this.state != 0) {
                    item = this.buffer;
                    // Clearing buffer drops the reference to the handed-out item, and -1 forces
                    // the next call to look ahead again.
                    this.buffer = null;
                    this.state = -1;
                } else {
                    Failures.throwNoSuchElement();
                    item = null;
                }
                return item;
            }
            default: {
                if (this.state == -1) {
                    advancePredicate();
                }
                Object item;
                if (this.state != 0) {
                    item = this.buffer;
                    this.buffer = null;
                    this.state = -1;
                } else {
                    Failures.throwNoSuchElement();
                    item = null;
                }
                return item;
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public SequenceSourceIterator(FileWalk walk) {
        this.mode = 0;
        this.source = walk;
        ArrayDeque stack = new ArrayDeque<>();
        this.buffer = stack;
        File start = (File) walk.start;
        // A missing start, neither directory nor file, leaves state 2 so the walk is empty;
        // otherwise state stays 0 and the first file is found lazily.
        if (start.isDirectory()) {
            stack.push(this.newFrame(start));
        } else if (start.isFile()) {
            stack.push(new FileFrame(Objects.requireNonNull(start)));
        } else {
            this.state = 2;
        }
    }

    public SequenceSourceIterator(FilterSequence filter) {
        this.mode = 1;
        this.source = filter;
        this.cursor = filter.source.iterator();
        this.state = -1;
    }

    public SequenceSourceIterator(TakeWhileSequence filter) {
        this.mode = 2;
        this.source = filter;
        this.cursor = filter.source.iterator();
        this.state = -1;
    }

    public void advanceFiltered() {
        FilterSequence filter = (FilterSequence) this.source;
        Iterator sourceIterator = (Iterator) this.cursor;
        while (sourceIterator.hasNext()) {
            Object item = sourceIterator.next();
            // Items match when the predicate result equals expected, so one loop serves both
            // keeping and dropping.
            if (((Boolean) filter.predicate.apply(item)).booleanValue() == filter.expected) {
                this.buffer = item;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    public void advancePredicate() {
        Iterator sourceIterator = (Iterator) this.cursor;
        if (sourceIterator.hasNext()) {
            Object item = sourceIterator.next();
            // After the first failing item state stays 0, and since hasNext only looks ahead from
            // -1, the sequence ends for good even if later items would pass.
            if ((Boolean) ((TakeWhileSequence) this.source).predicate.apply(item)) {
                this.state = 1;
                this.buffer = item;
                return;
            }
        }
        this.state = 0;
    }

    public DirectoryFrame newFrame(File root) {
        // Direction ordinal 0 builds a pre-order frame and 1 a post-order frame.
        return switch (((Direction) ((FileWalk) this.source).direction).ordinal()) {
            case 0 -> new PreOrderFrame(Objects.requireNonNull(root));
            case 1 -> new PostOrderFrame(Objects.requireNonNull(root));
            default -> {
                CoroutineErrors.failNoBranch();
                yield null;
            }
        };
    }

    public boolean advanceToNextFile() {
        File nextFile;
        this.state = 3;
        ArrayDeque stack = (ArrayDeque) this.buffer;
        while (true) {
            WalkFrame topItem = (WalkFrame) stack.peek();
            if (topItem == null) {
                nextFile = null;
                break;
            }
            // step gives the frame's next file, or null when the frame is exhausted, which pops it
            // and resumes its parent.
            nextFile = topItem.step();
            if (nextFile == null) {
                stack.pop();
                continue;
            }
            // A file, the frame's own root, or any entry once the stack reaches Integer.MAX_VALUE
            // is returned; any other directory gets its own frame, so a directory is reported only
            // as the root of its frame.
            if (nextFile.equals(topItem.root) || !nextFile.isDirectory() || stack.size() >= Integer.MAX_VALUE) {
                break;
            }
            stack.push(this.newFrame(nextFile));
        }
        if (nextFile != null) {
            this.cursor = nextFile;
            this.state = 1;
        } else {
            this.state = 2;
        }
        return this.state == 1;
    }
}
