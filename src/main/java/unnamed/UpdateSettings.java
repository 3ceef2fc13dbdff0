package unnamed;

/** The home page's error state: the page failed and the screen offers to reload it. */
public final class UpdateSettings implements AvatarSource {
}
