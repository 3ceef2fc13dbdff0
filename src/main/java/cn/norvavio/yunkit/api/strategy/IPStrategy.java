/*
 * Retries a request once per address in a fixed list and swaps each address into the request's
 * domain in turn. The IpItr sniffer walks an iterator over the list. The success and failure
 * callbacks report the last address used (the sniffer's knife) for the source domain to
 * HttpDnsResolver. The callbacks cast to IpItr, so they expect sniffers created by this class.
 */
package cn.norvavio.yunkit.api.strategy;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.YunRequest;
import unnamed.HttpDnsResolver;

public class IPStrategy extends HostStrategy {
	private List<String> ipList = new ArrayList<>();

	public int ipSize() {
		return ipList.size();
	}

	@Override
	public String name() {
		return "ipstrategy";
	}

	@Override
	public void onRetryFailed(RetryStrategy.RsSniffer completedIt, YunException exception) {
		IpItr it = (IpItr) completedIt;
		HttpDnsResolver.reportRetryFailure(srcDomain, it.knife(), exception);
	}

	@Override
	public void onRetrySucceed(RetryStrategy.RsSniffer sniffer) {
		IpItr it = (IpItr) sniffer;
		HttpDnsResolver.reportSuccess(srcDomain, it.knife());
	}

	public class IpItr extends RetryStrategy.RsSniffer<String> {
		private Iterator<String> iterator;

		public IpItr(Iterator iterator) {
			this.iterator = iterator;
		}

		@Override
		public boolean canSniff() {
			return iterator.hasNext();
		}

		@Override
		public String genKnife() {
			return iterator.next();
		}

		@Override
		public void sniffPrey(YunRequest request, String host) {

			request.replaceDomain(host);
			Util.isIp(host);
		}

		@Override
		public int rsType() {
			return IPStrategy.this.type();
		}
	}

	public IPStrategy(String hostname, String defaultIp, List<String> ips) {
		super(hostname, RETRY_IP);
		// A non-empty default IP goes first. The list is not deduplicated, so a default that also
		// appears in ips is tried twice.
		if (defaultIp != null && !defaultIp.isEmpty()) {
			this.ipList.add(defaultIp);
		}
		this.ipList.addAll(ips);
	}

	public IPStrategy(String hostname, List<String> ips) {
		super(hostname, RETRY_IP);
		this.ipList.addAll(ips);
	}

	@Override
	public RsSniffer sniffer() {
		return new IpItr(ipList.iterator());
	}
}
