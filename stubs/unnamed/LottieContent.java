// Stands in for Lottie's Content: a named piece of a layer's content.
package unnamed;

public interface LottieContent {
}
