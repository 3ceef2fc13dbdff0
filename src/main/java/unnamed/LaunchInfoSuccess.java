package unnamed;

public final class LaunchInfoSuccess implements LaunchInfoResult {
    public final NoteLaunchInfo info;

    public LaunchInfoSuccess(NoteLaunchInfo info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "Success(info=" + this.info + ")";
    }
}
