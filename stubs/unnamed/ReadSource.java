package unnamed;

/**
 * Stand-in for the library reader that SwitchTask's case 18 decodes a value from, given the
 * defaults to fall back on (none by default).
 */
public interface ReadSource {
    Object defaults = null;

    Object decode(Object defaults);
}
