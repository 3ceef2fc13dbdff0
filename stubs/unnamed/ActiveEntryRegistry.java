// Stands in for a Compose registry of entries: entries, and hasEntries, whether one is registered.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;

public class ActiveEntryRegistry {
    public final Entries entries = new Entries();
    public final MutableState hasEntries = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public static final class Entries extends ArrayList<ActiveEntry> {
        public void register(ActiveEntry entry) {
            add(entry);
        }
    }
}
