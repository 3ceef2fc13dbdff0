package unnamed;

/**
 * Work posted to run later on a handler.
 */
public interface ResultHandler {
    void handle();
}
