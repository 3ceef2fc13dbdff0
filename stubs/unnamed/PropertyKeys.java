package unnamed;

// Stand-in for Compose foundation's semantics keys used by the text handles.
public final class PropertyKeys {
    /** The delegated semantics properties, read only for their slots. */
    public static final ObservableListener[] listeners = new ObservableListener[40];
    public static final PropertyKey HANDLE_INFO = new PropertyKey("SelectionHandleInfo");

    public static final PropertyKey defaultKey = new PropertyKey("Default");

    /** The delegated semantics properties, as the code that sets them names them. */
    public static final ObservableListener[] a = listeners;

    /** setContentDescription: the description as a one-element list. */
    public static void b(PropertyMap map, String description) {
        map.set(PropertyKeyTable.descriptions, java.util.Collections.singletonList(description));
    }

    private PropertyKeys() {
    }
}
