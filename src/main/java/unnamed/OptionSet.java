package unnamed;

public final class OptionSet {
}
