package unnamed;

/**
 * The floating bar's state: the mode it is shown in.
 */
public class BarState {
    public ViewMode mode;
}
