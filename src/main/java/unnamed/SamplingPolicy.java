package unnamed;

/**
 * Which telemetry events are sent; the default sends every event.
 */
public final class SamplingPolicy {
    public static final SamplingPolicy DEFAULT = new SamplingPolicy();
}
