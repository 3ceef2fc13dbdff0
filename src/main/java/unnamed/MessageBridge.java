package unnamed;

/**
 * Bridges messages to a screen; holds the task waiting for the next message.
 */
public class MessageBridge {
    public PendingTask pendingTask;
}
