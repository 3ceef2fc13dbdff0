/*
 * A LaunchEvent asking to switch to the account named by targetUserId. Equality and hashing depend
 * on that id alone.
 */
package unnamed;

public final class LaunchChangeAccount implements LaunchEvent {

    public final String targetUserId;

    public LaunchChangeAccount(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LaunchChangeAccount)) {
            return false;
        }
        LaunchChangeAccount launchChangeAccount = (LaunchChangeAccount) other;
        // Two events with the same id are equal, so duplicates can be detected by comparing ids.
        return StringUtils2.areEqual(this.targetUserId, launchChangeAccount.targetUserId);
    }

    public final int hashCode() {
        // targetUserId must be non-null, because its hashCode is called directly.
        return this.targetUserId.hashCode();
    }

    public final String toString() {
        return StringBuilderHelper.concat("LaunchChangeAccount(targetUserId=", this.targetUserId, ")");
    }
}
