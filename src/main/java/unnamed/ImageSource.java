package unnamed;

/** Where an image shown by the app comes from. */
public interface ImageSource {
}
