package unnamed;

public final class LinkRouter {
}
