package unnamed;

/**
 * The signed-in user as the APM uploads report it.
 */
public interface ApmUserState {
    String getUserId();

    String getDeviceInfo();

    String getUserToken();
}
