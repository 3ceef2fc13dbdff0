package unnamed;

public final class LaunchInfoFailure implements LaunchInfoResult {
    public final String reason;

    public LaunchInfoFailure(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "Failure(reason=" + this.reason + ")";
    }
}
