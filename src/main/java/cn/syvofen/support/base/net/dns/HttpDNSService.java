/*
 * Resolves domains to IP addresses through an HTTP-DNS cache and rewrites request URLs to use
 * them. Each lookup first passes the remote proxy's per-domain enable check. The in-memory map is
 * then reloaded from the local proxy when it is unloaded, when the device IP changes, or when the
 * store was modified elsewhere. A missing or expired record is fetched remotely, stamped with an
 * absolute expiry and saved back. Without both proxies every lookup yields no record and URLs pass
 * through unchanged.
 */
package cn.syvofen.support.base.net.dns;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.Logger3;

public class HttpDNSService implements IHttpDnsService {
    public static final String TAG = "httpdns";
    private static boolean sEnableLog = false;
    /**
     * Source codes passed unchanged to IRemoteConfigProxy.enable.
     */
    public static final int INTERCEPT_DOMAIN_FROM_NORMAL = 0x00;
    public static final int INTERCEPT_DOMAIN_FROM_WEB_VIEW = 0x01;
    public static final int INTERCEPT_DOMAIN_FROM_QING_SDK = 0x02;

    private IRemoteConfigProxy mRemoteConfigProxy;
    private ILocalConfigProxy mLocalConfigProxy;

    /**
     * Maps each domain to its record for mCurrentIP only; it is null until the first load and
     * guarded by this instance's monitor.
     */
    private Map<String, DomainItem> mItems;
    /**
     * Store modification time as of the last load or successful save; a newer stored time triggers
     * a reload.
     */
    private long mLastModifiedTime;
    private String mCurrentIP;


    @Override
    public List<String> getIpList(
            final String domain,
            final int from) {
        List<String> ipList = new ArrayList<>();
        DomainItem item = getDomainItem(domain, from);
        if (item == null) {
            return ipList;
        }
        ipList.addAll(getIpList(item.ispip));
        ipList.addAll(getIpList(item.ip));
        return ipList;
    }

    /**
     * Tries a random carrier IP, then a random neutral IP, and returns the original URL when
     * neither yields one; a rewrite also puts Host into the caller's headers.
     */
    @Override
    public URL intercept(
            final String url,
            final Map<String, String> headers,
            final int from) throws MalformedURLException {
        log("intercept");
        URL originUrl = new URL(url);
        String domain = originUrl.getHost();
        log("domain: " + domain);


        DomainItem item = getDomainItem(domain, from);

        if (item != null) {
            if (!TextUtils.isEmpty(item.ispip)) {
                //优先使用运营商的IP进行拦截，拦截失败使用中性IP
                //网络运营商的IP进行拦截
                URL ret = realDoIntercept(url, item.domain, item.ispip, headers);
                if (ret != null) {
                    return ret;
                }
            }
            if (!TextUtils.isEmpty(item.ip)) {
                //使用中性IP进行拦截
                URL ret = realDoIntercept(url, item.domain, item.ip, headers);
                if (ret != null) {
                    return ret;
                }

            }
        }
        return originUrl;

    }

    private List<String> getIpList(String configIp) {
        List<String> ipList = new ArrayList<>();
        if (!TextUtils.isEmpty(configIp)) {
            String[] ips = configIp.split(";");
            for (String ip : ips) {
                ipList.add(ip);
            }
        }
        return ipList;
    }

    /**
     * Unlike intercept, this uses only the neutral IP field and returns every address in it, or
     * null when there is no record or neutral IP.
     */
    @Override
    public List<String> interceptLst(
            final String url,
            final Map<String, String> headers,
            final int from) throws MalformedURLException {
        log("interceptLst");
        URL originUrl = new URL(url);
        String domain = originUrl.getHost();
        log("domain: " + domain);
        DomainItem item = getDomainItem(domain, from);
        if (item == null) {
            return null;
        }
        if (!TextUtils.isEmpty(item.ip)) {
            return realDoInterceptList(url, item.domain, item.ip, headers);
        }
        return null;
    }

    /**
     * Returns null when a proxy is unset, the domain is disabled for this source, or the device IP
     * is unknown.
     */
    private DomainItem getDomainItem(
            final String domain,
            final int from) {
        if (mRemoteConfigProxy == null || mLocalConfigProxy == null) {
            log("enable false");
            return null;
        }
        if (!mRemoteConfigProxy.enable(domain, from)) {
            log("enable false");
            return null;
        }
        // The check, reload and refetch run under the same monitor as the synchronized load, save
        // and isIpValid.
        synchronized (HttpDNSService.this) {
            String ipPhone = mLocalConfigProxy.getDeviceIP();
            if (TextUtils.isEmpty(ipPhone)) {
                log("can not get phone ip");
                return null;
            }
            log("phone ip: " + ipPhone);

            if (mItems == null) {
                mCurrentIP = ipPhone;
                load();
            }
            // Records are stored per device IP, so a changed IP replaces the map with the set
            // stored for the new IP.
            if (!mCurrentIP.equals(ipPhone)) {
                mCurrentIP = ipPhone;
                load();
            }
            if (mLocalConfigProxy.getLastModifiedTime(mCurrentIP) > mLastModifiedTime) {
                log("modified by other");

                load();
            }
            //如果找到就返回
            DomainItem item = find(domain);
            if (item != null) {
                log("match: " + item.toString());
            } else {
                item = request(domain);
            }

            // An expired record is refetched once; if that request fails, null is returned rather
            // than the stale record.
            if (item != null && expired(item)) {
                log("expired");
                item = request(domain);
            }
            return item;
        }
    }

    /**
     * 判断是否超时
     */
    private boolean expired(DomainItem item) {
        // Compares against the absolute epoch-millisecond expiry written by save, not the server's
        // seconds.
        return item.ttl < System.currentTimeMillis();
    }

    private DomainItem find(final String domain) {
        if (mItems == null) {
            return null;
        }
        return mItems.get(domain);
    }

    /**
     * Reads the modification time before the records, so a write landing between the two calls
     * looks newer on the next lookup. A duplicate domain keeps the later item.
     */
    private synchronized void load() {
        if (mLocalConfigProxy == null) {
            return;
        }
        log("load local cache file");
        mLastModifiedTime = mLocalConfigProxy.getLastModifiedTime(mCurrentIP);
        List<DomainItem> lst = mLocalConfigProxy.load(mCurrentIP);
        if (mItems == null) {
            mItems = new HashMap<>();
        } else {
            mItems.clear();
        }
        if (lst != null) {
            for (DomainItem item : lst) {
                log("load item: " + item.toString());

                mItems.put(item.domain, item);
            }
        }
    }

    //网络返回的TTL其实是数值，我们需要转化为时间
    private synchronized void save(DomainItem item) {
        // Converts TTL seconds to an absolute expiry: 600 fetched at time T becomes T + 600000 ms.
        // The whole map is then persisted, even when item is null. If the store reports a change
        // by another writer, the map, just-added item included, is replaced by the stored records;
        // otherwise the returned modification time is kept.
        if (mItems == null) {
            mItems = new HashMap<>();
        }
        if (item != null) {
            item.ttl = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(item.ttl);
            log("save item: " + item.toString());
            mItems.put(item.domain, item);
        }
        if (mLocalConfigProxy != null) {
            SaveResult result = mLocalConfigProxy.save(mLastModifiedTime, mCurrentIP, mItems.values());
            if (result != null) {
                if (result.changedByOther) {
                    load();
                } else {
                    mLastModifiedTime = result.lastModifiedTime;
                }
            }
        }
    }

    /**
     * A null remote result still goes through save, which rewrites the existing map.
     */
    private DomainItem request(final String domain) {
        if (mRemoteConfigProxy == null) {
            return null;
        }
        DomainItem domainItem = mRemoteConfigProxy.request(domain);
        save(domainItem);
        return domainItem;
    }

    /**
     * @param ip 探测当前的IP
     * @return true/false
     */
    @Override
    public synchronized boolean isIpValid(final String ip) {
        if (mItems == null || mItems.isEmpty()) {
            return false;
        }
        Set<Map.Entry<String, DomainItem>> entrys = mItems.entrySet();
        for (Map.Entry<String, DomainItem> kv : entrys) {
            if (kv == null) {
                continue;
            }
            DomainItem item = kv.getValue();
            if (item == null) {
                continue;
            }
            if (containsIp(item.ispip, ip)) {
                return true;
            }

            if (containsIp(item.ip, ip)) {
                return true;
            }

        }
        return false;
    }

    private boolean containsIp(String content, String ip) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        String[] blocks = content.split(";");
        if (blocks == null || blocks.length == 0) {
            return false;
        }
        for (String block : blocks) {
            if (ip.equalsIgnoreCase(block)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Store keyed by device IP. save takes the modification time this service last saw, and its
     * SaveResult reports either changedByOther or the new time.
     */
    public interface ILocalConfigProxy {
        SaveResult save(
                final long sourceModifiedTime,
                final String ip,
                final Collection<DomainItem> items);

        List<DomainItem> load(final String ip);

        long getLastModifiedTime(final String ip);

        String getDeviceIP();
    }

    public interface IRemoteConfigProxy {
        boolean enable(final String domain, final int from);

        DomainItem request(final String domain);
    }

    /**
     * 单纯替换域名
     *
     * @param domain  域名
     * @param strliIp 分号分隔的ip列表
     */
    private URL realDoIntercept(
            final String url,
            final String domain,
            final String strliIp,
            final Map<String, String> headers)
            throws MalformedURLException {
        log("realDoIntercept");
        URL originURL = null;
        String[] ips = null;

        if (!TextUtils.isEmpty(strliIp)) {
            ips = strliIp.split(";");
        }
        String ip = null;

        if (ips != null && ips.length > 0) {
            // A random pick spreads requests across the list. An empty entry, as from a leading
            // semicolon, returns null so the caller falls back.
            int randomIndex = (new Random()).nextInt(ips.length);
            ip = ips[randomIndex];
        }

        if (TextUtils.isEmpty(ip)) {
            return null;
        }
        originURL = new URL(url.replaceFirst(domain, ip));
        headers.put("Host", domain);
        return originURL;
    }

    private List<String> realDoInterceptList(
            final String url,
            final String domain,
            final String strlstIp,
            final Map<String, String> headers)
            throws MalformedURLException {

        log("realDoInterceptLst");
        List<String> lstIp = new ArrayList<String>();

        if (!TextUtils.isEmpty(strlstIp)) {
            String[] ips = strlstIp.split(";");
            for (String ip : ips) {
                lstIp.add(ip);
            }
        }
        // Host is set even when the split list is empty.
        headers.put("Host", domain);
        return lstIp;
    }

    public static void log(
            final String text) {
        Logger3.log(TAG, text);
    }

    public void setLocalConfigProxy(ILocalConfigProxy config) {
        mLocalConfigProxy = config;
    }

    public void setRemoteConfigProxy(IRemoteConfigProxy config) {
        mRemoteConfigProxy = config;
    }
}
