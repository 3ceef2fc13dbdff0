package unnamed;

/**
 * message must not be null, because equals and hashCode both dereference it.
 */
public final class ErrorResult2 extends Notifier {

    public final String message;

    public ErrorResult2(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ErrorResult2) && this.message.equals(((ErrorResult2) obj).message));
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
