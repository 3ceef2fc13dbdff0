// Stands in for Compose UI text's Savers: the saver of each text value kind (each hands on to the
// save step BridgeDispatcher holds for it; those without one save the value as it is), and save,
// which saves a value that may be absent.
package unnamed;

public final class TextSavers {
    public static final StateSaver linkStylesSaver = (scope, value) -> value;
    public static final StateSaver urlStylesSaver = (scope, value) -> value;
    public static final StateSaver annotationRangeSaver = (scope, value) -> value;
    public static final StateSaver colorSaver = (scope, value) -> ((ColorValue) value).value;
    public static final StateSaver textUnitSaver = (scope, value) -> new BridgeDispatcher(26).invoke(scope, value);
    public static final StateSaver offsetSaver = (scope, value) -> new BridgeDispatcher(27).invoke(scope, value);
    public static final StateSaver localeSaver = (scope, value) -> new BridgeDispatcher(29).invoke(scope, value);

    private TextSavers() {
    }

    public static Object save(Object value, StateSaver saver, SaveScope scope) {
        return value == null ? null : saver.save(scope, value);
    }
}
