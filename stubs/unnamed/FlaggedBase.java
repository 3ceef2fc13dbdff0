// Stands in for the shrunk-name base class that FlaggedContinuation extends: it keeps the flag.
package unnamed;

public class FlaggedBase {
    public final boolean enabled;

    public FlaggedBase(boolean enabled) {
        this.enabled = enabled;
    }
}
