package unnamed;

public final class SizeState extends DownloadState {
    public final long bytes;

    public SizeState(long bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof SizeState && ((SizeState) o).bytes == bytes);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "SizeState(bytes=" + bytes + ")";
    }
}
