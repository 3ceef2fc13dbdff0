package unnamed;

/** One start-up step run off the main thread. */
public interface Initializer {
    void initialize();
}
