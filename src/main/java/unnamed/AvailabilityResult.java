package unnamed;

/** Whether the microphone can be used now, and why not when it can't. */
public final class AvailabilityResult {
    public static final AvailabilityResult DEFAULT = new AvailabilityResult("available", true);

    public final String reason;
    public final boolean available;

    public AvailabilityResult(String reason, boolean available) {
        this.reason = reason;
        this.available = available;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AvailabilityResult && ((AvailabilityResult) other).available == this.available
                && ((AvailabilityResult) other).reason.equals(this.reason);
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode() * 31 + (this.available ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AvailabilityResult(reason=" + this.reason + ", available=" + this.available + ")";
    }
}
