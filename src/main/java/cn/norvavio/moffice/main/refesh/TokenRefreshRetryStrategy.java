/*
 * Retry policy for the token refresh that allows at most one retry and spaces executions by
 * RETRY_FACTOR seconds per retry.
 */
package cn.norvavio.moffice.main.refesh;

import unnamed.FrameTime;
import unnamed.RetryStrategy;
import unnamed.TaskResult;

public  final class TokenRefreshRetryStrategy implements RetryStrategy {
	private final int RETRY_FACTOR = 4;

	@Override
	public FrameTime checkBeforeExecute(int retryTimes, long elapsedTime,  TaskResult task) {
		// The delay grows linearly: retryTimes 0 gives 0 ms, and 1 gives 4 × 1 × 1000 = 4000 ms.
		long delay = (long)(this.RETRY_FACTOR * retryTimes) * 1000L;
		return new FrameTime(delay);
	}

	@Override
	public int getMaxRetryCount() {
		return 1;
	}

	public final int getRETRY_FACTOR() {
		return this.RETRY_FACTOR;
	}
}
