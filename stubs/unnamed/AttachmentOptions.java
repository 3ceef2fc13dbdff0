// Stands in for the options an attachment to a Compose UI node is made with.
package unnamed;

public interface AttachmentOptions {
}
