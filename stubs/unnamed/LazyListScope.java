package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose foundation's LazyListScope: the item blocks a LazyColumn's content declares,
 * each a count and the content of one item (its index, the composer).
 */
public final class LazyListScope {
    public final List<Integer> counts = new ArrayList<>();
    public final List<Function2> contents = new ArrayList<>();

    public void items(int count, Function2 itemContent) {
        counts.add(count);
        contents.add(itemContent);
    }
}
