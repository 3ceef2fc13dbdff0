package unnamed;

/** The network service the feedback bridge is given; its callers use no members yet. */
public final class NetworkService {
}
