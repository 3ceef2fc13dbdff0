package unnamed;

/** The answer to a launch info request: the launch info, or why there is none. */
public interface LaunchInfoResult {
}
