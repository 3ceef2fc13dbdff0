package unnamed;

/**
 * Stand-in for the provider a MapSource is built over (SwitchTask's case 24).
 */
public interface MapProvider {
}
