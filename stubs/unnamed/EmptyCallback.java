// Stands in for the library callback told when its content becomes empty.
package unnamed;

public interface EmptyCallback {
    void onEmpty();
}
