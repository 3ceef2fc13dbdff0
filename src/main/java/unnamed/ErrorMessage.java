package unnamed;

/** An error to show, as a string resource id. */
public final class ErrorMessage extends StatusText {
    public final int messageRes;

    public ErrorMessage(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ErrorMessage && ((ErrorMessage) o).messageRes == messageRes);
    }

    @Override
    public int hashCode() {
        return messageRes;
    }

    @Override
    public String toString() {
        return "ErrorMessage(messageRes=" + messageRes + ")";
    }
}
