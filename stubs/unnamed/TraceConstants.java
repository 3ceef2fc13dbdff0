// Stands in for emoji2's trace section constants.
package unnamed;

public final class TraceConstants {
    public static final int TRACE_ID = 0;

    private TraceConstants() {
    }
}
