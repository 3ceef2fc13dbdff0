// Stands in for the library's warm-up state (WarmUpFailed is one).
package unnamed;

public interface WarmUpState {
}
