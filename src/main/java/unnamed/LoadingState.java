package unnamed;

public final class LoadingState extends DownloadState {
    public final boolean loading;

    public LoadingState(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof LoadingState && ((LoadingState) o).loading == loading);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(loading);
    }

    @Override
    public String toString() {
        return "LoadingState(loading=" + loading + ")";
    }
}
