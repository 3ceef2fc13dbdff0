package unnamed;

/** Something that provides an image source. */
public interface Provider2 {
}
