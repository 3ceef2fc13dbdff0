package unnamed;

/**
 * The shared multi-process client, cleared by a ReleaseTask.
 */
public final class MultiClient {
    public static volatile Object instance;

    private MultiClient() {
    }
}
