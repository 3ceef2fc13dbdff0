/*
 * Value holding an update-check error message; it is compared and hashed by message and printed as
 * Error(message=...).
 */
package unnamed;

public final class UpdateCheckError extends Notifier {

    public final String message;

    public UpdateCheckError(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        // message must be non-null, because equals and hashCode call it directly.
        return this == obj || ((obj instanceof UpdateCheckError) && this.message.equals(((UpdateCheckError) obj).message));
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
