// Stands in for the scope an attachment to a Compose UI node is made in.
package unnamed;

public interface AttachmentScope {
}
