/*
 * Success variant of StatsResult that carries a ResultStats. equals, hashCode and toString all
 * defer to the stats, so two results with equal stats are equal.
 */
package unnamed;

public final class SuccessResult extends StatsResult {
    public final ResultStats stats;

    public SuccessResult(ResultStats stats) {
        super();
        this.stats = stats;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuccessResult)) {
            return false;
        } else {
            SuccessResult result = (SuccessResult) other;
            return this.stats.equals(result.stats);
        }
    }

    @Override
    public String toString() {
        return "Success(stats=" + this.stats + ")";
    }

    @Override
    public int hashCode() {
        return this.stats.hashCode();
    }
}
