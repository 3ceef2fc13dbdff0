// Stands in for the shrunk-name base class that FlaggedContinuation extends: it keeps the flag.
package unnamed;

public class qi1 {
    public final boolean enabled;

    public qi1(boolean enabled) {
        this.enabled = enabled;
    }
}
