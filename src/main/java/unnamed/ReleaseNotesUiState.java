/*
 * Immutable pair of a loading flag and an entries list, with value equality, hashing and a
 * readable toString.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ReleaseNotesUiState {
    public final boolean loading;
    public final List entries;

    public ReleaseNotesUiState(List entries, boolean loading) {
        // Rejects a null list with NullPointerException.
        entries.getClass();
        this.loading = loading;
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReleaseNotesUiState)) {
            return false;
        }
        ReleaseNotesUiState that = (ReleaseNotesUiState) obj;
        if (this.loading != that.loading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entries, that.entries)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the flag's hash plus the list's hash. Loading true hashes to 1231,
        // so with an empty list the result is 38161 + 1 = 38162.
        int result = Boolean.hashCode(this.loading) * 31;
        return result + this.entries.hashCode();
    }

    @Override
    public final String toString() {
        return "ReleaseNotesUiState(loading=" + this.loading + ", entries=" + this.entries + ")";
    }
}
