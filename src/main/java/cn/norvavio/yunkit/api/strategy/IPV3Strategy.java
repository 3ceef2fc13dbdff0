/*
 * Each sniffer tries the bare domain first, then IPs from a per-host ScopeHistory kept in the
 * shared DnsServer's tertiary map. On the first attempt, sniffPrey creates the DnsServer's
 * refresher and lifecycle if they are missing, and loads or refreshes DNS records. After that
 * attempt, canSniff builds the IP list once. The success and failure callbacks reorder the chosen
 * host in the history. Calls must come in the order canSniff, sniff, then callback, because those
 * steps set the IP list, the current host and the network flag.
 */
package cn.norvavio.yunkit.api.strategy;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.YunRequest;
import unnamed.DnsRecord;
import unnamed.DnsRefresher;
import unnamed.DnsServer;
import unnamed.DnsLifecycle;
import unnamed.ScopeHistory;

/**
 * Tries the bare domain first, then up to maxNum IPs from the per-host history in the shared
 * DnsServer. Each IP moves forward on success and back on failure.
 */
class IPV3Strategy extends HostStrategy {
	private DnsServer mDnsServer;
	private final int mMaxNum;

	@Override
	public String name() {
		return "ipv3strategy";
	}

	@Override
	public void onRetryFailed(RetryStrategy.RsSniffer completedIt, YunException exception) {
		if (completedIt instanceof V3RsSniffer) {
			((V3RsSniffer) completedIt).failed(exception);
		}
	}

	@Override
	public void onRetrySucceed(RetryStrategy.RsSniffer sniffer) {
		if (sniffer instanceof V3RsSniffer) {
			((V3RsSniffer) sniffer).success();
		}
	}

	public class V3RsSniffer extends RetryStrategy.RsSniffer<String> {

		/**
		 * Counts sniffPrey calls. A value of 0 means the bare-domain attempt has not run yet, and
		 * both canSniff and genKnife branch on this.
		 */
		private int mIndex = 0;
		private String mCurrent;
		private List<String> mIpList;
		private final String mDomain;
		private final int mMaxNum;
		private final DnsServer mDNSServer;
		private Iterator<String> mIpIterator;
		private boolean mCurrentWifi;

		private boolean isWifi() {
			return false;
		}

		public V3RsSniffer(String hostname, int maxNum, DnsServer dnsServer) {
			mDomain = hostname;
			mMaxNum = maxNum;
			mDNSServer = dnsServer;
		}

		private void setupHttpDnsDuration(YunRequest request) {
			Map<String, String> dd = new HashMap<>();
			DnsRefresher refresher = (DnsRefresher) mDNSServer.primary;
			dd.put(name(), (refresher != null ? refresher.duration : 0L) + "");
			if (request.timeoutConfig != null)
				request.timeoutConfig.extras.putAll(dd);
		}

		@Override
		public boolean canSniff() {
			// 第一次直接使用域名，之后才使用解析得到的 IP
			if (mIndex < 1) {
				return true;
			}

			// The IP list is built only once per sniffer, on the first canSniff after the domain
			// attempt.
			if (mIpIterator == null) {
				DnsServer dnsServer = mDNSServer;
				String hostname = mDomain;
				int maxNum = mMaxNum;
				mCurrentWifi = isWifi();
				DnsServer http = dnsServer;
				Map<String, ScopeHistory> map = (Map<String, ScopeHistory>) http.tertiary;
				// Fills this host's history from the DnsServer when it is absent or empty.
				if (map.get(hostname) == null || map.get(hostname).isEmpty()) {
					map.put(hostname, http.getCookieList(hostname));
				}
				// Also reloads the history when the refresher is marked dirty or the lifecycle
				// counter has gone negative.
				if (((DnsRefresher) http.primary).dirty.get()
						|| ((DnsLifecycle) http.secondary).counter.get() < 0) {
					map.put(hostname, http.getCookieList(hostname));
				}
				// Passes maxNum and the network flag from isWifi, which returns false in this
				// class.
				mIpList = map.get(hostname).getItems(hostname, maxNum, mCurrentWifi);
				mIpIterator = mIpList.iterator();
			}
			return mIpIterator.hasNext();
		}

		/**
		 * Uses mCurrent and the flag recorded by canSniff, and does nothing when the host has no
		 * history. After the first attempt mCurrent is the bare domain, not an IP.
		 */
		public void failed(YunException e) {
			DnsServer dnsServer = mDNSServer;
			String hostname = mDomain;
			String ip = mCurrent;
			boolean wf = mCurrentWifi;
			Map<String, ScopeHistory> map = (Map<String, ScopeHistory>) dnsServer.tertiary;
			ScopeHistory history = map.get(hostname);
			if (null != history) {
				history.moveToBack(hostname, ip, wf);
			}
		}

		@Override
		public String genKnife() {
			// With a history that returns two IPs, the knives are domain, ip1, ip2.
			if (mIndex < 1) {
				mCurrent = mDomain;
			} else {
				mCurrent = mIpIterator.next();
			}
			return mCurrent;
		}

		@Override
		public void sniffPrey(YunRequest request, String host) {
			if (mIndex == 0) {
				DnsServer dnsServer = mDNSServer;
				String hostname = mDomain;
				DnsServer http = dnsServer;
				// Creates the shared refresher and lifecycle under the DnsServer lock, so
				// concurrent sniffers create each only once.
				synchronized (http) {
					if (http.primary == null) {
						http.primary = new DnsRefresher();
					}
					if (http.secondary == null) {
						DnsLifecycle created = new DnsLifecycle();
						created.counter = new AtomicInteger(0);
						http.secondary = created;
					}
				}
				DnsRefresher refresher = (DnsRefresher) http.primary;
				if (refresher.recordMap == null) {
					synchronized (refresher) {
						// Double-checked under the refresher lock. Records come from
						// DnsRefresher.loadRecords; when that returns null, refresh is called
						// instead. Loaded records are wrapped in a synchronized map.
						if (refresher.recordMap == null) {
							ArrayList<DnsRecord> records = DnsRefresher.loadRecords();
							if (records == null)
								refresher.refresh();
							else
								refresher.recordMap = Collections.synchronizedMap(DnsRecord.toMap(records));
						}
					}
				}
				if (refresher.recordMap != null) {
					DnsRecord r = (DnsRecord) refresher.recordMap.get(hostname);
					// Refreshes once this host's record is past its expireTime.
					if (r != null && System.currentTimeMillis() > r.expireTime) {
						synchronized (refresher) {
							refresher.refresh();
						}
					}
				}
				DnsLifecycle ls = (DnsLifecycle) http.secondary;
				synchronized (ls) {
				}
			}
			request.replaceDomain(host);
			Util.isIp(host);
			// Stores the refresher's duration, or 0 when there is no refresher, in the request's
			// timeout extras under this strategy's name.
			setupHttpDnsDuration(request);
			// Incrementing last means the next genKnife sees mIndex 1 and switches to the IP
			// iterator.
			mIndex++;
		}

		@Override
		public int rsType() {
			// Returns RETRY_IP even for the domain attempt, so StrategyExecutor checks the knife
			// with isSpIpAddress only from the second attempt on.
			return RETRY_IP;
		}

		/**
		 * Counterpart of failed: moves the last host used to the front of the history, and skips
		 * when there is none.
		 */
		public void success() {
			DnsServer dnsServer = mDNSServer;
			String hostname = mDomain;
			String ip = mCurrent;
			boolean wf = mCurrentWifi;
			Map<String, ScopeHistory> map = (Map<String, ScopeHistory>) dnsServer.tertiary;
			ScopeHistory history = map.get(hostname);
			if (null != history) {
				history.moveToFront(hostname, ip, wf);
			}
		}
	}

	@Override
	public RsSniffer sniffer() {
		return new V3RsSniffer(srcDomain, mMaxNum, mDnsServer);
	}

	public IPV3Strategy(DnsServer dnsServer, String hostname, int maxNum) {
		super(hostname, RETRY_IP);
		mDnsServer = dnsServer;
		mMaxNum = maxNum;
	}
}
