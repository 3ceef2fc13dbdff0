// Stand-in for Lottie's MutablePair: a reusable pair used as a lookup key.
package unnamed;

import java.util.Objects;

public final class SimpleStore {
    public Object first;
    public Object second;

    public void set(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SimpleStore && Objects.equals(first, ((SimpleStore) o).first) && Objects.equals(second, ((SimpleStore) o).second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }
}
