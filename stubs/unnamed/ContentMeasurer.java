package unnamed;

/**
 * Stand-in for Compose foundation's background node: its shape and the outline last made from
 * it (SwitchTask's case 8 remakes the outline).
 */
public final class ContentMeasurer {
    public OutlineShape shape;
    public Object outline;
}
