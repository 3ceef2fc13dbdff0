package unnamed;

public abstract class Defaults {
    /**
     * One shared default, so every caller starts from the same Option.
     */
    public static final Option DEFAULT = Option.STANDARD;
}
