// Stands in for a Compose registry of entries: a the entries, b whether one is registered.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;

public class ActiveEntryRegistry {
    public final Entries a = new Entries();
    public final MutableState b = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public static final class Entries extends ArrayList<ActiveEntry> {
        public void b(ActiveEntry entry) {
            add(entry);
        }
    }
}
