package cn.norvavio.yunkit.api.strategy;

/**
 * Asked before each attempt of a retry strategy; a caller that wants to stop the remaining
 * attempts overrides isCanceled.
 */
public class CancelRooter {
	/**
	 * Never cancels.
	 */
	public static final CancelRooter DEFAULT_ROOTER = new CancelRooter();

	public boolean isCanceled() {
		return false;
	}
}
