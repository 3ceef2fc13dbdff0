package unnamed;

/**
 * Stand-in for a Compose state holding an index, created by ProviderSwitch's case 5.
 */
public final class IndexState {
    public int index;

    public IndexState(int index) {
        this.index = index;
    }
}
