package unnamed;

/**
 * An observer's link to a config project: the project and the channel that receives the ids of
 * updated projects.
 */
public final class ObserverBinding {
    public final Object source;
    public final Object channel;

    public ObserverBinding(Object source, Object channel) {
        this.source = source;
        this.channel = channel;
    }
}
