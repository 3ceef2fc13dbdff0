/*
 * Splits a CharSequence into lines on \n, \r or \r\n and yields each line without its terminator.
 * hasNext scans ahead and caches where the line ends and how long its terminator is. next consumes
 * that cached result and moves the position past the terminator. remove is unsupported.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {

    /**
     * 0 means the next line has not been scanned yet, 1 means a scanned line is ready, and 2 means
     * the text is used up.
     */
    public int nextState;
    public int position;
    public int lineEnd;
    /**
     * Length of the terminator after the current line. -1 marks the last line, after which hasNext
     * returns false.
     */
    public int terminatorLength;
    public final CharSequence text;

    public LineIterator(CharSequence charSequence) {
        this.text = charSequence;
    }

    @Override
    public final boolean hasNext() {
        int state = this.nextState;
        if (state != 0) {
            return state == 1;
        }
        int delimiterLength = 2;
        if (this.terminatorLength < 0) {
            this.nextState = 2;
            return false;
        }
        CharSequence charSequence = this.text;
        int end = charSequence.length();
        int index = this.position;
        int length = charSequence.length();
        while (true) {
            if (index >= length) {
                // No break was found, so the rest of the text is the final line and the iteration
                // ends after it. An empty text therefore yields one empty line, and a text ending
                // in "\n" yields a trailing empty line.
                delimiterLength = -1;
                break;
            }
            char c = charSequence.charAt(index);
            if (c != '\n' && c != '\r') {
                index++;
                continue;
            }
            // "\r\n" counts as one two-character line break
            if (c != '\r' || index + 1 >= charSequence.length() || charSequence.charAt(index + 1) != '\n') {
                delimiterLength = 1;
            }
            end = index;
            break;
        }
        this.nextState = 1;
        this.terminatorLength = delimiterLength;
        this.lineEnd = end;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.nextState = 0;
            int end = this.lineEnd;
            int startIndex = this.position;
            // Skips the terminator. For example, "ab\r\ncd" gives end 2 and terminator length 2,
            // so the next line starts at 4.
            this.position = this.terminatorLength + end;
            return this.text.subSequence(startIndex, end).toString();
        }
        Preconditions.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
