// Stand-in for savedstate's SavedStateWriter: writes a string list into a saved-state bundle.
package unnamed;

public final class SavedStateWriter {
    private SavedStateWriter() {
    }

    public static void putStringList(android.os.Bundle bundle, String key, java.util.ArrayList list) {
        bundle.putStringArrayList(key, list);
    }
}
