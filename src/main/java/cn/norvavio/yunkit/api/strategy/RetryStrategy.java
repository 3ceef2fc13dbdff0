/*
 * Base for retry strategies. A strategy holds a type bit mask, a timeout and a measured duration,
 * and produces a fresh RsSniffer for each run. The sniffer is the per-run cursor: canSniff says
 * whether another attempt is allowed, and sniff generates the next knife (the value for that
 * attempt) and applies it to the request. The sniffer keeps the knife so callbacks can read it
 * through knife().
 */
package cn.norvavio.yunkit.api.strategy;

import cn.norvavio.yunkit.exception.YunException;

import unnamed.YunRequest;

public abstract class RetryStrategy {
	private final int retryType;
	protected final long timeout;
	public final static int RETRY_CIRCLE = 1 << 12;
	/**
	 * Types share bits: RETRY_CIRCLE_HOST and RETRY_IP add bit 0 to the circle and host bits, and
	 * RETRY_LOCATION sets both of those bits.
	 */
	public final static int RETRY_CIRCLE_HOST = 1 << 12 | 1 << 0;
	private final static int RETRY_HOST = 1 << 13;
	public final static int RETRY_IP = 1 << 13 | 1 << 0;
	public final static int RETRY_LOCATION = 1 << 13 | 1 << 12;
	private long mDuration;


	protected static final long TIMEOUT = 180000;

	public RetryStrategy(int retryType) {
		this(retryType, TIMEOUT);
	}

	public RetryStrategy(int retryType, long timeout) {
		this.retryType = retryType;
		this.timeout = timeout;
	}

	public final long getDuration() {
		return mDuration;
	}

	public long getTimeout() {
		return timeout;
	}

	public final void setDuration(long duration) {
		mDuration = duration;
	}

	public abstract static class RsSniffer<Knife> {
		private Knife knife;

		public Knife knife() {
			return knife;
		}

		/**
		 * genKnife must run before sniffPrey, because sniffPrey receives the new knife and knife()
		 * must return it in later callbacks.
		 */
		public final void sniff(YunRequest request) {
			knife = genKnife();
			sniffPrey(request, knife);
		}

		public abstract void sniffPrey(YunRequest request, Knife knife);

		public abstract boolean canSniff();

		public abstract Knife genKnife();

		public abstract int rsType();
	}

	public final int type() {
		return retryType;

	}

	public String name() {
		return "default";
	}

	public abstract RsSniffer sniffer();

	public void onRetryFailed(RetryStrategy.RsSniffer sniffer, YunException exception) {

	}

	public void onRetrySucceed(RetryStrategy.RsSniffer sniffer) {

	}
}
