package unnamed;

/** The home page's state as the home screen shows it. */
public interface AvatarSource {
}
