package unnamed;

/**
 * Told when an APM component is initialised and when it starts.
 */
public interface InitListener {
    void onInit(ApmComponent component);

    void onStart(ApmComponent component);
}
