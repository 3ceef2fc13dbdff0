package unnamed;

/** What the home page shows: a note link (LinkInfoState) or something else. */
public abstract class InfoState {
}
