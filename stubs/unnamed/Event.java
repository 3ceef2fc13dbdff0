package unnamed;

/**
 * Stand-in for the library event that SwitchTask's case 15 queues.
 */
public interface Event {
}
