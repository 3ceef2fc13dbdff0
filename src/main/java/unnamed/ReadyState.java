package unnamed;

/** The home page's loading state once the page has loaded. */
public class ReadyState extends ScreenState implements AvatarSource {
    public static final ReadyState INSTANCE = new ReadyState();
}
