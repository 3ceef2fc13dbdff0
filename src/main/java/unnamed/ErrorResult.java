/*
 * Error state holding a message, with equality, hash and string form all based on that message.
 */
package unnamed;

public final class ErrorResult extends ResultState {

    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        // A null message makes equals and hashCode throw NullPointerException.
        return this.message.equals(((ErrorResult) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.concat("Error(message=", this.message, ")");
    }
}
