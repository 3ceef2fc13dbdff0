package unnamed;

/**
 * Stand-in for the library class that SwitchTask's case 0 hands an event to (a Compose UI
 * internal; its name there collides with the app's LambdaDispatcher).
 */
public interface EventDispatcher {
    void dispatch(Object event);
}
