package unnamed;

/** What a match result screen shows; its sections take it whole. */
public final class MatchState {
}
