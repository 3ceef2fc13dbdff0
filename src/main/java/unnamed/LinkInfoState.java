package unnamed;

/** The home page shows a shared note link. */
public final class LinkInfoState extends InfoState {
    public final ParsedInfo info;

    public LinkInfoState(ParsedInfo info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LinkInfoState && info.equals(((LinkInfoState) o).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return "LinkInfoState(info=" + info + ")";
    }
}
