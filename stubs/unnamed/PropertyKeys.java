package unnamed;

// Stand-in for Compose foundation's semantics keys used by the text handles.
public final class PropertyKeys {
    /** The delegated semantics properties, read only for their slots. */
    public static final ObservableListener[] listeners = new ObservableListener[40];
    public static final PropertyKey HANDLE_INFO = new PropertyKey("SelectionHandleInfo");

    public static final PropertyKey defaultKey = new PropertyKey("Default");

    /** setContentDescription: the description as a one-element list. */
    public static void setContentDescription(PropertyMap map, String description) {
        map.set(PropertyKeyTable.descriptions, java.util.Collections.singletonList(description));
    }

    private PropertyKeys() {
    }
}
