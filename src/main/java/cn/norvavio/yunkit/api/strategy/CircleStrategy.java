/*
 * Retries a request a fixed number of times without changing it. Each sniffer() call returns a
 * fresh Itr counter bounded by circleCount, and the retry loop advances that counter once per
 * attempt. The success and failure callbacks pass straight to the base class.
 */
package cn.norvavio.yunkit.api.strategy;

import cn.norvavio.yunkit.exception.YunException;

import unnamed.YunRequest;
import unnamed.Preconditions;

public class CircleStrategy extends RetryStrategy {
	protected int circleCount;

	public CircleStrategy(int circleCount) {
		this(circleCount, RETRY_CIRCLE);
	}

	public CircleStrategy(int circleCount, int type) {
		super(type);
		this.circleCount = circleCount;
	}

	@Override
	public void onRetryFailed(RetryStrategy.RsSniffer completedIt, YunException exception) {
		super.onRetryFailed(completedIt, exception);
	}

	@Override
	public void onRetrySucceed(RetryStrategy.RsSniffer sniffer) {
		super.onRetrySucceed(sniffer);
	}

	public class Itr extends RetryStrategy.RsSniffer<Integer> {
		private int count;
		private int cursor = 0;

		public Itr(int count) {
			this.count = count;
		}

		@Override
		public void sniffPrey(YunRequest request, Integer attempt) {

		}

		@Override
		public boolean canSniff() {
			return cursor < count;
		}

		@Override
		public Integer genKnife() {
			if (cursor < count) {
				// Pre-increment makes the knife the 1-based attempt number: with circleCount 3 it
				// yields 1, 2, 3, and then canSniff turns false.
				return ++cursor;
			} else {
				Preconditions.throwNoSuchElement();
				return null;
			}
		}

		@Override
		public int rsType() {
			return CircleStrategy.this.type();
		}
	}

	@Override
	public RsSniffer sniffer() {
		return new Itr(circleCount);
	}
}
