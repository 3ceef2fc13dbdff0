/*
 * Resolves host names to lists of addresses for HTTP requests, picking a resolver for each host
 * and caching records on disk. lookupHosts is the entry point. Seven fixed hosts each keep their
 * own static resolver, the pool host keeps a DnsPool, and whitelisted hosts share resolverCache;
 * any other host resolves to itself, as does every host when the HTTP DNS setting is off. Per-host
 * resolvers are built in a set order: an unexpired record file, then DnsCacheStore.fetchRecord,
 * then fetchRecordList, then a SystemResolver. reportRetryFailure and reportSuccess pass the
 * outcome of a request back to the resolver that supplied the IP, and record files hold an
 * absolute expiry that readCachedRecord turns back into remaining seconds.
 */
package unnamed;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Holds only static state. Its synchronized static methods all lock HttpDnsResolver.class, so
 * lookupHosts, the init methods and the two report methods never run at the same time as each
 * other.
 */
public abstract class HttpDnsResolver {
    /**
     * Despite its name, this serves THIRD_HOST; initLocalResolver builds it.
     */
    public static DnsResolver localResolver;
    public static DnsResolver secondHostResolver;
    public static DnsResolver firstHostResolver;
    public static DnsResolver fourthHostResolver;
    /**
     * Replaced by initPoolResolver; code here locks the pool instance itself whenever it reads or
     * updates its hosts list.
     */
    public static DnsPool poolResolver;
    public static DnsResolver fifthHostResolver;
    public static DnsResolver sixthHostResolver;
    public static DnsResolver seventhHostResolver;
    /**
     * isWhitelisted creates this as an empty list when it is null, so every host fails the
     * whitelist check until entries are added.
     */
    public static ArrayList domainWhitelist;
    public static volatile DnsServer listener;
    /**
     * Maps each whitelisted host to its resolver; in this class it is only touched from
     * synchronized methods.
     */
    public static final HashMap resolverCache = new HashMap();
    /**
     * Maps a host to the first IP from resolveTxDns; no method here removes entries, so a cached
     * IP is kept as long as the class is loaded.
     */
    public static final HashMap txDnsCache = new HashMap();

    public HttpDnsResolver() {
        super();
    }

    /**
     * Builds a resolver for any host using the same fallback chain as the init methods. Example:
     * if the file has expired, readCachedRecord returns null; fetchRecord then returns ips with
     * ttl 300, a CachedResolver gets 300, and the file is rewritten with an expiry of now+300000
     * ms.
     */
    public static DnsResolver createResolver(String host) {
        DnsRecord cachedRecord = HttpDnsResolver.readCachedRecord(host);
        if (cachedRecord != null && cachedRecord.ips != null) {
            return new CachedResolver(host, cachedRecord.ips, cachedRecord.extra, cachedRecord.ttl);
        } else {
            DnsRecord record = DnsCacheStore.fetchRecord(host);
            if (record != null && record.ips != null) {
                // The resolver is built before writeCachedRecord because that call rewrites
                // record.ttl from seconds into an absolute millisecond time; reversing the two
                // lines would hand the resolver that large value.
                DnsResolver resolver = new CachedResolver(host, record.ips, record.extra, record.ttl);
                HttpDnsResolver.writeCachedRecord(host, record);
                return resolver;
            } else {
                // Reached only when no single record is available; a non-empty list goes to
                // ListResolver, and nothing is written to disk.
                ArrayList records = DnsCacheStore.fetchRecordList(host);
                if (records != null && !records.isEmpty()) {
                    return new ListResolver(host, records);
                } else {
                    return new SystemResolver(host);
                }
            }
        }
    }

    /**
     * Looks up host through a fixed HTTP DNS endpoint and caches the first ';'-separated entry of
     * the response body. The method is synchronized, so a second caller for the same host waits
     * and then finds the cache filled. A failed request logs an event, is not cached, and returns
     * null, so the next call tries the network again.
     */
    public static synchronized String resolveTxDns(String host) {
        HashMap cache = txDnsCache;
        if (cache.containsKey(host)) {
            return (String) cache.get(host);
        }
        SimpleHttpRequest request = new SimpleHttpRequest();
        String tag = "getFromTxDns-" + host;
        request.options.tag = tag;
        request.setUrl("http://119.29.29.29/d?dn=" + host);
        request.method = "Get";
        try {
            // lets the IOException handler compile; the request throws it without declaring it
            if (false) {
                throw (IOException) null;
            }
            // A body of "a;b" splits into ["a","b"], and "a" is cached and returned.
            String[] ips = request.execute().body().split(";");
            if (ips.length > 0) {
                cache.put(host, ips[0]);
                request.release();
                return ips[0];
            }
        } catch (IOException e) {
            YunEventRecord.txDNSRequestIpFail(e);
        }
        // Reached after an IOException or an empty split; the request is still released here.
        request.release();
        return null;
    }

    /**
     * Returns the addresses to try for host as a fresh ArrayList that the caller may change. Each
     * fixed host rebuilds its resolver when it is missing or expired, then passes count and false
     * to it. Example: with the HTTP DNS setting off, lookupHosts("h", 3) returns ["h"].
     */
    public static synchronized ArrayList<String> lookupHosts(String host, int count) {
        List result;
        if (!YunConfig.instance().usehttpDnsServer) {
            result = Arrays.asList(new String[]{host});
        } else if (DnsResolver.FIRST_HOST.equals(host)) {
            if (HttpDnsResolver.firstHostResolver == null || firstHostResolver.isExpired()) {
                HttpDnsResolver.initFirstHostResolver();
            }

            result = firstHostResolver.resolve(host, count, false);
        } else if (DnsResolver.SECOND_HOST.equals(host)) {
            if (HttpDnsResolver.secondHostResolver == null || secondHostResolver.isExpired()) {
                // SECOND_HOST has no init method of its own; createResolver builds the same
                // fallback chain for it.
                secondHostResolver = HttpDnsResolver.createResolver(DnsResolver.SECOND_HOST);
            }

            result = secondHostResolver.resolve(host, count, false);
        } else if (DnsResolver.THIRD_HOST.equals(host)) {
            if (HttpDnsResolver.localResolver == null || localResolver.isExpired()) {
                HttpDnsResolver.initLocalResolver();
            }

            result = localResolver.resolve(host, count, false);
        } else if (DnsResolver.FOURTH_HOST.equals(host)) {
            if (HttpDnsResolver.fourthHostResolver == null || fourthHostResolver.isExpired()) {
                HttpDnsResolver.initFourthHostResolver();
            }

            result = fourthHostResolver.resolve(host, count, false);
        } else if (DnsResolver.FIFTH_HOST.equals(host)) {
            if (HttpDnsResolver.fifthHostResolver == null || fifthHostResolver.isExpired()) {
                HttpDnsResolver.initFifthHostResolver();
            }

            result = fifthHostResolver.resolve(host, count, false);
        } else if (DnsResolver.SIXTH_HOST.equals(host)) {
            if (HttpDnsResolver.sixthHostResolver == null || sixthHostResolver.isExpired()) {
                HttpDnsResolver.initSixthHostResolver();
            }

            result = sixthHostResolver.resolve(host, count, false);
        } else if (DnsResolver.SEVENTH_HOST.equals(host)) {
            if (HttpDnsResolver.seventhHostResolver == null || seventhHostResolver.isExpired()) {
                HttpDnsResolver.initSeventhHostResolver();
            }

            result = seventhHostResolver.resolve(host, count, false);
        } else if (DnsPool.POOL_HOST.equals(host)) {
            // The pool is rebuilt when it is absent or its hosts list has become empty. Emptiness
            // is read under the pool's own lock because the report methods update that list while
            // holding it.
            if (HttpDnsResolver.poolResolver != null) {
                boolean empty;
                DnsPool pool = poolResolver;
                synchronized (pool) {
                    empty = pool.hosts.size() == 0;
                }

                if (empty) {
                    HttpDnsResolver.initPoolResolver();
                }
            } else {
                HttpDnsResolver.initPoolResolver();
            }

            // Read again after a possible rebuild, so the new pool is the one used.
            DnsPool pool = poolResolver;
            synchronized (pool) {
                if (DnsPool.POOL_HOST.equals(host)) {
                    // pick gets the hosts list and count while the lock stops the list from
                    // changing underneath it.
                    result = pool.pick(pool.hosts, count);
                } else {
                    result = Arrays.asList(new String[]{host});
                }
            }
        } else if (HttpDnsResolver.isWhitelisted(host)) {
            // Each whitelisted host keeps one resolver in resolverCache, replaced once it expires.
            DnsResolver resolver = (DnsResolver) HttpDnsResolver.resolverCache.get(host);
            if (resolver == null || resolver.isExpired()) {
                resolver = HttpDnsResolver.createResolver(host);
                HttpDnsResolver.resolverCache.put(host, resolver);
            }

            result = resolver.resolve(host, count, false);
        } else {
            result = Arrays.asList(new String[]{host});
        }
        // Copying into a new ArrayList means callers never hold the resolver's own list or a
        // fixed-size Arrays.asList view.
        return new ArrayList<String>(result);
    }

    /**
     * Builds localResolver for THIRD_HOST: an unexpired disk record first, then a fetched record
     * (which is saved to disk), then a fetched list, then the system resolver. The first, fourth,
     * fifth, sixth and seventh host init methods repeat these steps for their own host and field.
     */
    public static synchronized void initLocalResolver() {
        String str = DnsResolver.THIRD_HOST;
        DnsRecord cachedRecord = HttpDnsResolver.readCachedRecord(str);
        if (cachedRecord != null && cachedRecord.ips != null) {
            localResolver = new CachedResolver(str, cachedRecord.ips, cachedRecord.extra, cachedRecord.ttl);
        } else {
            DnsRecord record = DnsCacheStore.fetchRecord(str);
            if (record != null && record.ips != null) {
                // Built before writeCachedRecord changes record.ttl into an expiry time.
                localResolver = new CachedResolver(str, record.ips, record.extra, record.ttl);
                HttpDnsResolver.writeCachedRecord(str, record);
            } else {
                ArrayList arrayList = DnsCacheStore.fetchRecordList(str);
                if (arrayList != null && !arrayList.isEmpty()) {
                    localResolver = new ListResolver(str, arrayList);
                } else {
                    localResolver = new SystemResolver(str);
                }
            }
        }
    }

    /**
     * Builds the DnsPool. The disk record is read under POOL_CACHE_NAME and needs a non-empty ips
     * string, which is split on ';' into a TimedEndpointPicker; for example "a;b;c" gives three
     * endpoints with the record's remaining ttl. After that come a record fetched for POOL_HOST
     * (saved under the cache name), then a fetched list, and finally the built-in DEFAULT_HOSTS.
     * The last two get a shuffled host order and a Timer that runs a PoolRefreshTask once, a day
     * later.
     */
    public static synchronized void initPoolResolver() {
        String str = DnsConstants.POOL_CACHE_NAME;
        DnsRecord cachedRecord = HttpDnsResolver.readCachedRecord(str);
        if (cachedRecord != null && cachedRecord.ips != null && cachedRecord.ips.length() > 0) {
            List arrayList = Arrays.asList(cachedRecord.ips.split(";"));
            poolResolver = new TimedEndpointPicker(cachedRecord.ttl, arrayList);
        } else {
            String poolHost = DnsPool.POOL_HOST;
            DnsRecord record = DnsCacheStore.fetchRecord(poolHost);
            if (record == null || record.ips == null || record.ips.length() <= 0) {
                ArrayList arrayList = DnsCacheStore.fetchRecordList(poolHost);
                DnsPool pool2;
                if (arrayList == null || arrayList.isEmpty()) {
                    pool2 = new DefaultPoolResolver();
                    pool2.hosts.addAll(Arrays.asList(DefaultPoolResolver.DEFAULT_HOSTS));
                    // Shuffling makes each process start from a different host order.
                    Collections.shuffle(pool2.hosts);
                    pool2.timer = new Timer();
                    // refresh once a day
                    pool2.timer.schedule(new PoolRefreshTask(3, pool2), 86400000L);
                    poolResolver = pool2;
                } else {
                    pool2 = new TimedPoolResolver();
                    pool2.hosts.addAll(arrayList);
                    Collections.shuffle(pool2.hosts);
                    pool2.timer = new Timer();
                    // The same one-shot daily refresh as above, with a different task kind.
                    pool2.timer.schedule(new PoolRefreshTask(4, pool2), 86400000L);
                    poolResolver = pool2;
                }
            } else {
                List arrayList = Arrays.asList(record.ips.split(";"));
                // Built before writeCachedRecord for the same reason as in createResolver.
                poolResolver = new TimedEndpointPicker(record.ttl, arrayList);
                HttpDnsResolver.writeCachedRecord(str, record);
            }
        }
    }

    /**
     * Same fallback chain as initLocalResolver, filling firstHostResolver for FIRST_HOST.
     */
    public static synchronized void initFirstHostResolver() {
        String str = DnsResolver.FIRST_HOST;
        DnsRecord cachedRecord = HttpDnsResolver.readCachedRecord(str);
        if (cachedRecord != null && cachedRecord.ips != null) {
            firstHostResolver = new CachedResolver(str, cachedRecord.ips, cachedRecord.extra, cachedRecord.ttl);
        } else {
            DnsRecord record = DnsCacheStore.fetchRecord(str);
            if (record != null && record.ips != null) {
                firstHostResolver = new CachedResolver(str, record.ips, record.extra, record.ttl);
                HttpDnsResolver.writeCachedRecord(str, record);
            } else {
                ArrayList arrayList = DnsCacheStore.fetchRecordList(str);
                if (arrayList != null && !arrayList.isEmpty()) {
                    firstHostResolver = new ListResolver(str, arrayList);
                } else {
                    firstHostResolver = new SystemResolver(str);
                }
            }
        }
    }

    /**
     * Same fallback chain as initLocalResolver, filling fourthHostResolver for FOURTH_HOST.
     */
    public static synchronized void initFourthHostResolver() {
        String str = DnsResolver.FOURTH_HOST;
        DnsRecord cachedRecord = HttpDnsResolver.readCachedRecord(str);
        if (cachedRecord != null && cachedRecord.ips != null) {
            fourthHostResolver = new CachedResolver(str, cachedRecord.ips, cachedRecord.extra, cachedRecord.ttl);
        } else {
            DnsRecord record = DnsCacheStore.fetchRecord(str);
            if (record != null && record.ips != null) {
                fourthHostResolver = new CachedResolver(str, record.ips, record.extra, record.ttl);
                HttpDnsResolver.writeCachedRecord(str, record);
            } else {
                ArrayList arrayList = DnsCacheStore.fetchRecordList(str);
                if (arrayList != null && !arrayList.isEmpty()) {
                    fourthHostResolver = new ListResolver(str, arrayList);
                } else {
                    fourthHostResolver = new SystemResolver(str);
                }
            }
        }
    }

    /**
     * Same fallback chain as initLocalResolver, filling sixthHostResolver for SIXTH_HOST.
     */
    public static synchronized void initSixthHostResolver() {
        String str = DnsResolver.SIXTH_HOST;
        DnsRecord cachedRecord = HttpDnsResolver.readCachedRecord(str);
        if (cachedRecord != null && cachedRecord.ips != null) {
            sixthHostResolver = new CachedResolver(str, cachedRecord.ips, cachedRecord.extra, cachedRecord.ttl);
        } else {
            DnsRecord record = DnsCacheStore.fetchRecord(str);
            if (record != null && record.ips != null) {
                sixthHostResolver = new CachedResolver(str, record.ips, record.extra, record.ttl);
                HttpDnsResolver.writeCachedRecord(str, record);
            } else {
                ArrayList arrayList = DnsCacheStore.fetchRecordList(str);
                if (arrayList != null && !arrayList.isEmpty()) {
                    sixthHostResolver = new ListResolver(str, arrayList);
                } else {
                    sixthHostResolver = new SystemResolver(str);
                }
            }
        }
    }

    /**
     * Same fallback chain as initLocalResolver, filling seventhHostResolver for SEVENTH_HOST.
     */
    public static synchronized void initSeventhHostResolver() {
        String str = DnsResolver.SEVENTH_HOST;
        DnsRecord cachedRecord = HttpDnsResolver.readCachedRecord(str);
        if (cachedRecord != null && cachedRecord.ips != null) {
            seventhHostResolver = new CachedResolver(str, cachedRecord.ips, cachedRecord.extra, cachedRecord.ttl);
        } else {
            DnsRecord record = DnsCacheStore.fetchRecord(str);
            if (record != null && record.ips != null) {
                seventhHostResolver = new CachedResolver(str, record.ips, record.extra, record.ttl);
                HttpDnsResolver.writeCachedRecord(str, record);
            } else {
                ArrayList arrayList = DnsCacheStore.fetchRecordList(str);
                if (arrayList != null && !arrayList.isEmpty()) {
                    seventhHostResolver = new ListResolver(str, arrayList);
                } else {
                    seventhHostResolver = new SystemResolver(str);
                }
            }
        }
    }

    /**
     * Same fallback chain as initLocalResolver, filling fifthHostResolver for FIFTH_HOST.
     */
    public static synchronized void initFifthHostResolver() {
        String str = DnsResolver.FIFTH_HOST;
        DnsRecord cachedRecord = HttpDnsResolver.readCachedRecord(str);
        if (cachedRecord != null && cachedRecord.ips != null) {
            fifthHostResolver = new CachedResolver(str, cachedRecord.ips, cachedRecord.extra, cachedRecord.ttl);
        } else {
            DnsRecord record = DnsCacheStore.fetchRecord(str);
            if (record != null && record.ips != null) {
                fifthHostResolver = new CachedResolver(str, record.ips, record.extra, record.ttl);
                HttpDnsResolver.writeCachedRecord(str, record);
            } else {
                ArrayList arrayList = DnsCacheStore.fetchRecordList(str);
                if (arrayList != null && !arrayList.isEmpty()) {
                    fifthHostResolver = new ListResolver(str, arrayList);
                } else {
                    fifthHostResolver = new SystemResolver(str);
                }
            }
        }
    }

    /**
     * The parameter is named ip, but callers pass a host name; the match uses String.equals, so it
     * is exact and case-sensitive. Not synchronized itself, although lookupHosts and the report
     * methods call it under the class lock.
     */
    public static boolean isWhitelisted(String ip) {
        if (domainWhitelist == null) {
            domainWhitelist = new ArrayList<>();
        }
        return domainWhitelist.contains(ip);
    }

    /**
     * Reads the record file named after host. Returns null for a missing or empty file, content
     * that fails to parse, a record without ips, an expired record, or any exception. On success
     * ttl is converted in place: a stored expiry of now+120000 ms becomes 120 seconds, while less
     * than one second left gives 0 and the record counts as expired.
     */
    public static DnsRecord readCachedRecord(String host) {
        try {
            File file;
            // writeCachedRecord makes the same directory choice, so the two must be changed
            // together.
            if (YunConfig.instance().httpDnsFileDirPath != null) {
                file = new File(YunConfig.instance().httpDnsFileDirPath, host);
            } else {
                file = new File(System.getProperty("java.io.tmpdir"), host);
            }

            // File.length() is 0 for a file that does not exist, so missing and empty files both
            // skip parsing.
            if (file.length() > 0L) {
                DnsRecord readRecord = DnsRecord.parse(FileUtil.readFile(file.getPath()));
                // the stored ttl is an expiry time; turn it back into remaining seconds
                if (readRecord != null && readRecord.ips != null
                        && (readRecord.ttl = (readRecord.ttl - System.currentTimeMillis()) / 1000L) > 0L) {
                    return readRecord;
                }
            }
        } catch (Exception exception) {
        }
        return null;
    }

    /**
     * Passes a failed IP back to the resolver that served host, but only when the exception asks
     * for a retry. The seven fixed hosts are checked in turn and the first match returns. The pool
     * and whitelist steps do not return, so a host matching both updates both. The pool's
     * updateHost gets false, and only for an IP still in its hosts list.
     */
    public static synchronized void reportRetryFailure(String host, String ip, YunException exception) {
        if (!exception.needRetry()) {
            return;
        }
        if (firstHostResolver != null && DnsResolver.FIRST_HOST.equals(host)) {
            firstHostResolver.recordRetryFailure(host, ip, false);
            return;
        }
        if (secondHostResolver != null && DnsResolver.SECOND_HOST.equals(host)) {
            secondHostResolver.recordRetryFailure(host, ip, false);
            return;
        }
        if (localResolver != null && DnsResolver.THIRD_HOST.equals(host)) {
            localResolver.recordRetryFailure(host, ip, false);
            return;
        }
        if (fourthHostResolver != null && DnsResolver.FOURTH_HOST.equals(host)) {
            fourthHostResolver.recordRetryFailure(host, ip, false);
            return;
        }
        if (fifthHostResolver != null && DnsResolver.FIFTH_HOST.equals(host)) {
            fifthHostResolver.recordRetryFailure(host, ip, false);
            return;
        }
        if (sixthHostResolver != null && DnsResolver.SIXTH_HOST.equals(host)) {
            sixthHostResolver.recordRetryFailure(host, ip, false);
            return;
        }
        if (seventhHostResolver != null && DnsResolver.SEVENTH_HOST.equals(host)) {
            seventhHostResolver.recordRetryFailure(host, ip, false);
            return;
        }
        if (poolResolver != null) {
            String poolHost = DnsPool.POOL_HOST;
            if (poolHost.equals(host)) {
                DnsPool pool = poolResolver;
                synchronized (pool) {
                    // Membership is tested inside the lock so the list cannot change between the
                    // check and updateHost.
                    if (poolHost.equals(host) && pool.hosts.contains(ip)) {
                        pool.updateHost(pool.hosts, ip, false);
                    }
                }
            }
        }

        if (HttpDnsResolver.isWhitelisted(host)) {
            DnsResolver resolver = (DnsResolver) HttpDnsResolver.resolverCache.get(host);
            if (resolver != null) {
                resolver.recordRetryFailure(host, ip, false);
            }
        }
    }

    /**
     * Works like reportRetryFailure for a successful request but without the retry check. Fixed
     * and whitelisted hosts forward to recordFailure with false, while the pool calls updateHost
     * with true instead of false.
     */
    public static synchronized void reportSuccess(String host, String ip) {
        if (firstHostResolver != null && DnsResolver.FIRST_HOST.equals(host)) {
            firstHostResolver.recordFailure(host, ip, false);
            return;
        }
        if (secondHostResolver != null && DnsResolver.SECOND_HOST.equals(host)) {
            secondHostResolver.recordFailure(host, ip, false);
            return;
        }
        if (localResolver != null && DnsResolver.THIRD_HOST.equals(host)) {
            localResolver.recordFailure(host, ip, false);
            return;
        }
        if (fourthHostResolver != null && DnsResolver.FOURTH_HOST.equals(host)) {
            fourthHostResolver.recordFailure(host, ip, false);
            return;
        }
        if (fifthHostResolver != null && DnsResolver.FIFTH_HOST.equals(host)) {
            fifthHostResolver.recordFailure(host, ip, false);
            return;
        }
        if (sixthHostResolver != null && DnsResolver.SIXTH_HOST.equals(host)) {
            sixthHostResolver.recordFailure(host, ip, false);
            return;
        }
        if (seventhHostResolver != null && DnsResolver.SEVENTH_HOST.equals(host)) {
            seventhHostResolver.recordFailure(host, ip, false);
            return;
        }
        if (poolResolver != null) {
            String poolHost = DnsPool.POOL_HOST;
            if (poolHost.equals(host)) {
                DnsPool pool = poolResolver;
                synchronized (pool) {
                    if (poolHost.equals(host) && pool.hosts.contains(ip)) {
                        pool.updateHost(pool.hosts, ip, true);
                    }
                }
            }
        }

        if (HttpDnsResolver.isWhitelisted(host)) {
            DnsResolver resolver = (DnsResolver) HttpDnsResolver.resolverCache.get(host);
            if (resolver != null) {
                resolver.recordFailure(host, ip, false);
            }
        }
    }

    /**
     * Saves record to the file that readCachedRecord reads; FileOutputStream replaces any earlier
     * content. The configured directory is created if needed, and the temp directory is used as it
     * is. Side effect: record.ttl is overwritten, e.g. 300 seconds becomes now+300000, so callers
     * must read ttl first. Any failure is swallowed, and readCachedRecord then finds no usable
     * file and the fetch path runs again.
     */
    public static void writeCachedRecord(String host, DnsRecord record) {
        File file;
        try {
            if (YunConfig.instance().httpDnsFileDirPath != null) {
                File parentDir = new File(YunConfig.instance().httpDnsFileDirPath);
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                file = new File(YunConfig.instance().httpDnsFileDirPath, host);
            } else {
                file = new File(System.getProperty("java.io.tmpdir"), host);
            }

            // stored as an absolute expiry time in milliseconds
            record.ttl = record.ttl * 1000L + System.currentTimeMillis();
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            PrintWriter pw = new PrintWriter(writer);
            // Writes one line from DnsRecord.toString; readCachedRecord passes the file text to
            // DnsRecord.parse.
            pw.println(record.toString());
            // Closing the PrintWriter also closes the writer and stream beneath it.
            pw.close();
        } catch (Exception ignored) {

        }
    }
}
