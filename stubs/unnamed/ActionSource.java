package unnamed;

/**
 * Stand-in for the library source whose action SwitchTask's case 11 launches.
 */
public interface ActionSource {
    void perform();
}
