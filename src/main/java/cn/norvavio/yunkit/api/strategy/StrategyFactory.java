/*
 * Static builders for retry strategies. The URL-based builders pull the hostname out of the URL
 * with YunRequest.domainPattern; the hostname stays empty when the URL is null, empty or has no
 * match. createCircleMixIp chooses between two strategies based on YunConfig's usehttpDnsServer
 * flag: an IPStrategy fed by HttpDnsResolver.lookupHosts, or an IPV3Strategy over one shared
 * DnsServer.
 */
package cn.norvavio.yunkit.api.strategy;

import cn.norvavio.yunkit.YunConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.YunRequest;
import unnamed.DnsServer;
import unnamed.HttpDnsResolver;

public class StrategyFactory {
	private static final int MAX_IP_COUNT = 6;

	public static RetryStrategy createCircle(int circleCount) {
		return new CircleStrategy(circleCount);
	}

	public static RetryStrategy createIpPool(String url, int ipCount) {
		Pattern pattern = YunRequest.domainPattern;
		String hostname = "";
		if (url != null && !url.isEmpty()) {
			Matcher matcher = pattern.matcher(url);
			if (matcher.find()) {
				hostname = matcher.group();
			}
		}
		List<String> mIpList = HttpDnsResolver.lookupHosts(hostname, ipCount);
		return new IPStrategy(hostname, mIpList);
	}

	public static RetryStrategy createDefault(String url) {
		// The count of 2 becomes the lookup count for IPStrategy or the maxNum for IPV3Strategy.
		return createCircleMixIp(url, 2);
	}

	public static RetryStrategy createCircleMixIp(String url) {
		return createCircleMixIp(url, MAX_IP_COUNT);
	}

	public static RetryStrategy createCircleMixIp(String url, int circleCount) {
		Pattern pattern = YunRequest.domainPattern;
		String hostname = "";
		if (url != null && !url.isEmpty()) {
			Matcher matcher = pattern.matcher(url);
			if (matcher.find()) {
				hostname = matcher.group();
			}
		}
		boolean v3 = YunConfig.instance().usehttpDnsServer;
		return v3 ? v3RetryStrategy(circleCount, hostname) : defaultRetryStrategy(circleCount, hostname);
	}

	@SuppressWarnings(value = "unchecked")
	private static RetryStrategy defaultRetryStrategy(int circleCount, String hostname) {
		long duration = System.currentTimeMillis();
		List<String> mIpList = HttpDnsResolver.lookupHosts(hostname, circleCount);
		// The first looked-up IP is also passed as the default, so it is tried first and again in
		// its place in the list. setDuration records the lookup time in milliseconds.
		RetryStrategy ipStrategy = new IPStrategy(hostname, mIpList.get(0), mIpList);
		ipStrategy.setDuration(System.currentTimeMillis() - duration);
		return ipStrategy;
	}

	private static RetryStrategy v3RetryStrategy(int circleCount, String hostname) {
		// Double-checked creation of one process-wide DnsServer, stored in
		// HttpDnsResolver.listener. Its primary and secondary start null and IPV3Strategy fills
		// them later; tertiary is a synchronized map for per-host histories.
		if (HttpDnsResolver.listener == null) {
			synchronized (HttpDnsResolver.class) {
				if (HttpDnsResolver.listener == null) {
					DnsServer holder = new DnsServer();
					holder.primary = null;
					holder.secondary = null;
					holder.tertiary = Collections.synchronizedMap(new HashMap<>());
					HttpDnsResolver.listener = holder;
				}
			}
		}
		DnsServer dispatch = HttpDnsResolver.listener;
		return new IPV3Strategy(dispatch, hostname, circleCount);
	}
}
