/*
 * Chains several retry strategies into one and runs each member's sniffer until it is spent before
 * moving to the next. The group's type is the bitwise OR of the member types. The GItr sniffer
 * hands out the current member sniffer as its knife, and sniffPrey lets that member sniffer change
 * the request. Success and failure callbacks go to whichever member strategy and sniffer are
 * current, so they expect the sniffer passed in to be a GItr.
 */
package cn.norvavio.yunkit.api.strategy;

import cn.norvavio.yunkit.exception.YunException;

import unnamed.YunRequest;
import unnamed.Preconditions;

/**
 * 已废弃
 */
@Deprecated
public class GroupStrategy extends RetryStrategy {
	private final RetryStrategy[] strategies;

	public GroupStrategy(RetryStrategy... strategies) {
		super(calcType(strategies));
		this.strategies = strategies;
	}

	/**
	 * OR keeps every bit that any member sets: members of type RETRY_CIRCLE and RETRY_IP give
	 * 1<<13 | 1<<12 | 1.
	 */
	private static int calcType(RetryStrategy... strategies) {
		int type = 0;
		for (RetryStrategy s : strategies) {
			type |= s.type();
		}
		return type;
	}

	@Override
	public void onRetryFailed(RetryStrategy.RsSniffer completedIt, YunException exception) {
		GItr git = (GItr) completedIt;
		git.currStrategy().onRetryFailed(git.currItr(), exception);
	}

	@Override
	public void onRetrySucceed(RetryStrategy.RsSniffer sniffer) {
		GItr git = (GItr) sniffer;
		git.currStrategy().onRetrySucceed(git.currItr());
	}

	public class GItr extends RetryStrategy.RsSniffer<RetryStrategy.RsSniffer> {
		private int count;
		private int cursor;
		private RetryStrategy.RsSniffer currItr;

		public GItr(int count) {
			this.count = count;
			this.cursor = 0;
			this.currItr = GroupStrategy.this.strategies[cursor].sniffer();
		}

		@Override
		public boolean canSniff() {
			// True while the current member has attempts left or a later member exists; with 3
			// members and cursor 1, the third member still counts.
			return currItr.canSniff() || cursor + 1 < count;
		}

		synchronized public RetryStrategy.RsSniffer currItr() {
			return currItr;
		}

		synchronized public RetryStrategy currStrategy() {
			return GroupStrategy.this.strategies[cursor];
		}

		@Override
		public RetryStrategy.RsSniffer genKnife() {
			if (cursor != count) {
				// Moves to the next member only once the current one is spent; a new member
				// sniffer that offers nothing raises a RuntimeException.
				if (!currItr.canSniff()) {
					currItr = GroupStrategy.this.strategies[++cursor].sniffer();
					if (!currItr.canSniff()) {
						throw new RuntimeException(
								"the strategy " + strategies[cursor].getClass() + " is ill legal");
					}
				}
				return currItr;
			} else {
				Preconditions.throwNoSuchElement();
				return null;
			}
		}

		@Override
		public int rsType() {
			// Reports the current member's type, so the value can change as the group moves
			// between members.
			return currItr.rsType();
		}

		@Override
		public void sniffPrey(YunRequest request, RetryStrategy.RsSniffer sniffer) {
			sniffer.sniff(request);
		}
	}

	@Override
	public RsSniffer sniffer() {
		return new GItr(strategies.length);
	}
}
