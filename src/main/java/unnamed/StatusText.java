package unnamed;

/** A login status message: a string resource or a literal text. */
public abstract class StatusText {
}
