package unnamed;

import java.util.Objects;

public final class ValueComparer {
    private ValueComparer() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
