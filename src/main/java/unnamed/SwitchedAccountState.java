/*
 * Value object for a switch to another account. It holds a required user id and an optional
 * snapshot, and derives equality, hashing and its text from both fields.
 */
package unnamed;

public final class SwitchedAccountState implements AccountSwitchResult {
    public final String nextUserId;
    public final AccountSnapshot snapshot;

    public SwitchedAccountState(String nextUserId, AccountSnapshot snapshot) {
        // getClass() throws NullPointerException for a null user id, so nextUserId is never null;
        // snapshot may be.
        nextUserId.getClass();
        this.nextUserId = nextUserId;
        this.snapshot = snapshot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchedAccountState)) {
            return false;
        }
        SwitchedAccountState other = (SwitchedAccountState) obj;
        if (!StringUtils2.areEqual(this.nextUserId, other.nextUserId)) {
            return false;
        }
        if (!StringUtils2.areEqual(this.snapshot, other.snapshot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null snapshot contributes 0, so id hash h with no snapshot gives h·31.
        return (this.nextUserId.hashCode() * 31) + (this.snapshot == null ? 0 : this.snapshot.hashCode());
    }

    @Override
    public final String toString() {
        // For id u1 and no snapshot this prints SwitchedToNextAccount(nextUserId=u1,
        // snapshot=null).
        return "SwitchedToNextAccount(nextUserId=" + this.nextUserId + ", snapshot=" + this.snapshot + ")";
    }
}
