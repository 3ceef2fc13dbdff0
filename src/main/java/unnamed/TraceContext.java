package unnamed;

/**
 * One startup trace being reported: its id and start time, and the sequence number and id of the
 * last node sent, which the next node takes as its parent.
 */
public final class TraceContext {
    public final String traceId;
    public final long startTs;
    public int nodeCounter;
    public String lastNodeId;

    public TraceContext(String traceId, long startTs) {
        this.traceId = traceId;
        this.startTs = startTs;
    }
}
