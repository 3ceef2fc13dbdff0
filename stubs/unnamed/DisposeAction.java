package unnamed;

// Stand-in for Compose runtime's DisposableEffectResult: what runs when the effect leaves.
public interface DisposeAction {
    void run();
}
