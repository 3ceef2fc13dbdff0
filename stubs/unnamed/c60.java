// Stands in for Compose foundation's long-press node: O is the pending long-press action.
package unnamed;

public class c60 {
    public Pending O;

    public interface Pending {
        void a();
    }
}
