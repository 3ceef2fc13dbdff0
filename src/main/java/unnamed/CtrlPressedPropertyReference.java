/*
 * Property reference named isCtrlPressed whose get casts its argument to zl1 and returns
 * isCtrlPressed of that object's a field.
 */
package unnamed;

public final class CtrlPressedPropertyReference extends ip2 {
    public static final int ARITY;

    static {
        ARITY = 0;
        // The instance built here is not kept in any field.
        new CtrlPressedPropertyReference(SpringAndViewModelScope.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
    }

    @Override
    public final Object get(Object obj) {
        zl1 obj2 = (zl1) obj;
        return obj2.a.isCtrlPressed();
    }

    public CtrlPressedPropertyReference(Class<?> owner, String name, String signature, int arity) {
        super(owner, name, signature, arity);
    }
}
