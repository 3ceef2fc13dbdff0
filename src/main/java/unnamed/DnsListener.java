package unnamed;

import kotlin.Function;

/**
 * Runs a callback when its source reports a change.
 */
public class DnsListener {
    public final Object source;
    public final Function onChange;

    public DnsListener(Object source, Function onChange) {
        this.source = source;
        this.onChange = onChange;
    }
}
