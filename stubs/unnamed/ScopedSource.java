package unnamed;

/**
 * Stand-in for the Compose runtime's composition-scoped source that SwitchTask's case 13 reads:
 * the composer it belongs to.
 */
public final class ScopedSource {
    public final SlotComposer composer;

    public ScopedSource(SlotComposer composer) {
        this.composer = composer;
    }
}
