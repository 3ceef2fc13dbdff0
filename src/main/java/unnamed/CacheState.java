package unnamed;

/**
 * Names the preferences file a profile cache lives in.
 */
public final class CacheState {
    public final String prefsName;

    public CacheState(String prefsName) {
        this.prefsName = prefsName;
    }
}
