// Stand-in for a Compose UI modifier node scope that reads composition locals.
package unnamed;

public interface ComposeScope extends LocalConsumer {
}
