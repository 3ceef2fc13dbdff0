package unnamed;

/**
 * Inflates a deferred part of a screen.
 */
public interface StubLoader {
    void inflate();
}
