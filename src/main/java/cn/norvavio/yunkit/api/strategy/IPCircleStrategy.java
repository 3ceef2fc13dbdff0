/*
 * Repeats a request up to circleCount times and points each attempt at the same fixed host. CItr
 * wraps a CircleStrategy.Itr counter that enforces the attempt limit and returns the host as its
 * knife. Its sniffPrey puts that host into the request's domain.
 */
package cn.norvavio.yunkit.api.strategy;

import unnamed.YunRequest;

public class IPCircleStrategy extends CircleStrategy {
	private String host;

	public IPCircleStrategy(String host, int circleCount) {
		super(circleCount, RETRY_CIRCLE_HOST);
		this.host = host;
	}

	public class CItr extends RetryStrategy.RsSniffer<String> {
		private CircleStrategy.Itr circle;
		private String host;

		public CItr(String host, int circleCount) {
			this.circle = new Itr(circleCount);
			this.host = host;
		}

		@Override
		public void sniffPrey(YunRequest request, String knife) {
			request.replaceDomain(host);
		}

		@Override
		public boolean canSniff() {
			return circle.canSniff();
		}

		@Override
		public String genKnife() {
			// Advancing the wrapped counter is what eventually makes canSniff turn false.
			circle.genKnife();
			return host;
		}

		@Override
		public int rsType() {
			return IPCircleStrategy.this.type();
		}
	}

	@Override
	public RsSniffer sniffer() {
		return new CItr(host, circleCount);
	}
}
