package unnamed;

import java.util.NoSuchElementException;

// Stands in for androidx.collection's list error helpers.
public final class ListErrors {
    private ListErrors() {
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
