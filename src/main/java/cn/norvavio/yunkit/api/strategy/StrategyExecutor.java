/*
 * Runs a request under a retry strategy. run drives the strategy's sniffer and calls the
 * subclass's execute once per attempt. It stops when an attempt succeeds, when a YunException says
 * not to retry, when attempts run out, or when the canceler reports cancellation. Before each
 * attempt it sets the read timeout, retry count and duration extras on the request. Each outcome
 * is reported to the strategy callbacks and to the request. Subclasses supply execute and may
 * override the before and after hooks.
 */
package cn.norvavio.yunkit.api.strategy;

import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunRetryException;
import cn.norvavio.yunkit.log.YunLog;

import java.util.HashMap;
import java.util.Map;

import unnamed.YunRequest;

abstract public class StrategyExecutor<Data> {
	/**
	 * Shared instances thrown when run ends without any attempt throwing: one for cancellation,
	 * one for no attempts left.
	 */
	protected static final YunCancelException CANCEL_EXCEPTION = new YunCancelException("request canceled !");
	protected static final YunRetryException RETRY_EXCEPTION = new YunRetryException();

	private boolean isCanceled() {
		return retryCanceler != null && retryCanceler.isCanceled();
	}

	protected CancelRooter retryCanceler;

	public StrategyExecutor(CancelRooter canceler) {
		retryCanceler = canceler;
	}

	public StrategyExecutor() {

	}

	private void logRetryInfo(int retryTimes, YunRequest request) {
		if (retryTimes != 0) {
			String info = String.format("retry this request %s, count: %d\n", request.getKey(), retryTimes);
			YunLog.getInstance().v(info);
		}
	}

	public abstract Data execute(YunRequest request) throws YunException;

	/**
	 *
	 * @param retryCount 重试次数
	 */
	public void afterExecute(RetryStrategy.RsSniffer sniffer, int retryCount, YunException yunException) {
		if (sniffer.rsType() == RetryStrategy.RETRY_IP && retryCount > 0) {
			isSpIpAddress(sniffer.knife().toString());
		}
	}

	public void beforeExecute(RetryStrategy.RsSniffer sniffer, int retryCount) {
		if (sniffer.rsType() == RetryStrategy.RETRY_IP && retryCount > 0) {
			isSpIpAddress(sniffer.knife().toString());
		}
	}

	public boolean isSpIpAddress(String ip) {
		if (ip == null || ip.length() < 7) {
			return false;
		}

		char s1 = ip.charAt(0);
		char s2 = ip.charAt(ip.length() - 1);
		if ((s1 >= '0' && s1 <= '9') && (s2 >= '0' && s2 <= '9')) {
			return true;
		}
		return false;
	}

	public static boolean isTimeout(long startTime, long threshHold) {
		long duration = System.currentTimeMillis() - startTime;
		if (duration > threshHold)
			return true;
		return false;
	}

	private final static int IP_TIMEOUT = 15000;
	private final static int RETRY_IP_TIMEOUT = IP_TIMEOUT + 5000;

	public Data run(RetryStrategy retryStrategy, YunRequest request) throws YunException {
		Map<String, String> duration = new HashMap<>();
		RetryStrategy.RsSniffer sniffer = retryStrategy.sniffer();
		int retryCount = -1;
		// A positive retryCount preset by the caller is kept; otherwise each attempt writes its
		// own index into timeoutConfig.
		boolean initedRetryTime = request.timeoutConfig.retryCount > 0;
		YunException lastException = null;
		while (sniffer.canSniff() && !isCanceled()) {
			sniffer.sniff(request);
			// retryCount starts at -1, so the first attempt gets index 0 and IP_TIMEOUT (15000),
			// and every later attempt gets RETRY_IP_TIMEOUT (20000).
			request.readTimeout = ++retryCount >= 1 ? RETRY_IP_TIMEOUT : IP_TIMEOUT;
			try {
				logRetryInfo(retryCount, request);
				if (!initedRetryTime) {
					request.timeoutConfig.retryCount = retryCount;
				}
				duration.put(retryStrategy.name(), retryStrategy.getDuration() + "");
				if (request.timeoutConfig != null)
					request.timeoutConfig.extras.putAll(duration);
				beforeExecute(sniffer, retryCount);
				Data data = execute(request);
				// Success is reported to the strategy first, then to the request, then to
				// afterExecute, all with the sniffer whose knife was just used.
				retryStrategy.onRetrySucceed(sniffer);
				request.notifySuccess();
				afterExecute(sniffer, retryCount, null);
				return data;
			} catch (YunException yunException) {
				lastException = yunException;
				retryStrategy.onRetryFailed(sniffer, yunException);
				request.notifyError(yunException);
				afterExecute(sniffer, retryCount, yunException);
				// An error that does not ask for a retry ends the loop at once, and that caught
				// exception is rethrown below.
				if (!yunException.needRetry()) {
					break;
				}
			}
		}
		// Null here means no attempt threw: either the loop never ran, or cancellation stopped it
		// first.
		if (lastException == null) {
			if (isCanceled())
				lastException = CANCEL_EXCEPTION;
			else
				lastException = RETRY_EXCEPTION;
		}
		throw lastException;
	}
}
