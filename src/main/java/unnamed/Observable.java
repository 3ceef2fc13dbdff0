/*
 * Observable source that also accepts observers through addObserver.
 */
package unnamed;

public interface Observable extends ObservableSource {
    void addObserver(Observer observer);
}
