package unnamed;

/** Steps over ordered indexes; -1 means there is none. */
public interface IndexTree {
    int next(int index);

    int previous(int index);

    int nextIfNotLast(int index);

    int previousIfNotFirst(int index);
}
