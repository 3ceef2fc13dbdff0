package unnamed;

/**
 * One timed node of a startup report: id, start offset, status, duration in ms, and an error code.
 * The mask of the defaults form is not used: callers pass every value.
 */
public final class ReportNode {
    public final String name;
    public final long startOffset;
    public final String status;
    public final long duration;
    public final String code;

    public ReportNode(String name, long startOffset, String status, long duration, int mask, String code) {
        this.name = name;
        this.startOffset = startOffset;
        this.status = status;
        this.duration = duration;
        this.code = code;
    }
}
