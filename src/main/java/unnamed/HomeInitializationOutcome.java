/*
 * Immutable value pairing a StartupResult destination with a flag for completed login bootstrap.
 * equals, hashCode and toString all use both fields.
 */
package unnamed;

public final class HomeInitializationOutcome {

    public final StartupResult destination;

    public final boolean loginBootstrapDone;

    public HomeInitializationOutcome(StartupResult destination, boolean loginBootstrapDone) {
        this.destination = destination;
        this.loginBootstrapDone = loginBootstrapDone;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeInitializationOutcome)) {
            return false;
        }
        HomeInitializationOutcome homeInitializationOutcome = (HomeInitializationOutcome) other;
        // Two outcomes are equal only when the destinations match under StringUtils2.areEqual and
        // the flags are the same.
        return StringUtils2.areEqual(this.destination, homeInitializationOutcome.destination) && this.loginBootstrapDone == homeInitializationOutcome.loginBootstrapDone;
    }

    public final int hashCode() {
        // The result is 31 × destination hash + Boolean.hashCode(flag), where the flag gives 1231
        // for true and 1237 for false. For a destination hash of 2 and true, this is 62 + 1231 =
        // 1293. destination must be non-null here.
        return Boolean.hashCode(this.loginBootstrapDone) + (this.destination.hashCode() * 31);
    }

    public final String toString() {
        return "HomeInitializationOutcome(destination=" + this.destination + ", loginBootstrapDone=" + this.loginBootstrapDone + ')';
    }
}
