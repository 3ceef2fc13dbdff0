package unnamed;

// Stand-in for Compose UI's EditProcessor session the command log was taken from.
public final class CommandSession {
}
