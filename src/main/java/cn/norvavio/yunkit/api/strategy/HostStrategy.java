package cn.norvavio.yunkit.api.strategy;

/**
 * A strategy that retries one source domain on other hosts or IPs.
 */
public abstract class HostStrategy extends RetryStrategy {
	protected final String srcDomain;

	public HostStrategy(String hostname, int retryType) {
		super(retryType);
		srcDomain = hostname;
	}
}
