package unnamed;

/**
 * Something on screen that can refresh what it shows.
 */
public interface ScreenPresenter {
    void refresh();
}
