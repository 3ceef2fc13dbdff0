/*
 * A QuietCancellationException subtype that passes its string and int unchanged to the superclass.
 */
package unnamed;

public final class ErrorException extends QuietCancellationException {
    public ErrorException(String str, int i) {
        super(str, i);
    }
}
