package unnamed;

public abstract class PresetHolder {
    /**
     * Created once at class load from PresetLambda.DEFAULT_CONTENT and shared.
     */
    public static final TonalElevation DEFAULT;

    public PresetHolder(){

    }

    static {
        PresetLambda base = PresetLambda.DEFAULT_CONTENT;
        DEFAULT = new TonalElevation(210148896, base, false);
    }
}
