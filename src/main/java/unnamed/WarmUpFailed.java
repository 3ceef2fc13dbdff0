/*
 * Failure state of a warm-up that carries the Throwable which ended it; equality and hashing
 * delegate to that Throwable.
 */
package unnamed;

public final class WarmUpFailed implements WarmUpState {
	public final Throwable error;

	public WarmUpFailed(Throwable th) {
		this.error = th;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof WarmUpFailed)) {
			return false;
		}
		WarmUpFailed wuFailed = (WarmUpFailed) obj;
		// Throwable does not override equals, so two failures are equal only when they share one
		// exception instance, unless the exception's class overrides equals.
		return this.error.equals(wuFailed.error);
	}

	@Override
	public final int hashCode() {
		return this.error.hashCode();
	}

	@Override
	public final String toString() {
		return "WarmUpFailed(error=" + this.error + ")";
	}
}
