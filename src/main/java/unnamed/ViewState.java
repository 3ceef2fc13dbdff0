package unnamed;

/** The settings screen's view state: a pair of values, both empty at the start. */
public final class ViewState {
    public final Object first;
    public final Object second;

    public ViewState(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
