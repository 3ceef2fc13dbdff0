package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Compose UI's AnnotatedString.Builder: appended text with span styles and links
 * pushed over ranges.
 */
public final class AnnotatedStringBuilder {
    private final StringBuilder text = new StringBuilder();
    private final List<Object> items = new ArrayList<>();
    private final List<Integer> starts = new ArrayList<>();
    private final List<AnnotationRange> done = new ArrayList<>();

    public void append(String part) {
        text.append(part);
    }

    public int pushStyle(SpanStyleSpec style) {
        return push(style);
    }

    public int pushLink(LinkAnnotationBase link) {
        return push(link);
    }

    private int push(Object item) {
        items.add(item);
        starts.add(text.length());
        return items.size() - 1;
    }

    /** Closes the pushed items down to (and including) the one at index. */
    public void pop(int index) {
        while (items.size() > index) {
            int last = items.size() - 1;
            done.add(new AnnotationRange(items.remove(last), starts.remove(last), text.length()));
        }
    }

    public EncodedPair build() {
        pop(0);
        return new EncodedPair(text.toString(), new ArrayList<>(done));
    }
}
