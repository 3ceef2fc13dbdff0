// Stand-in for a Compose UI callback argument that the lambda receiving it ignores.
package unnamed;

public final class ComposePayload {
}
