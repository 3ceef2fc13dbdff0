package unnamed;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the HTTP-DNS records the v3 retry strategy picks IPs from, as the resolver stored them
 * on disk.
 */
public final class DnsRefresher {
    public volatile Map<String, DnsRecord> recordMap;
    /**
     * Set when the records changed, so per-host IP histories are rebuilt.
     */
    public final AtomicBoolean dirty = new AtomicBoolean(false);
    /**
     * How long the last refresh took, in milliseconds.
     */
    public volatile long duration;
    /** Set once fetched records are in recordMap. */
    public final AtomicBoolean ready = new AtomicBoolean(false);
    /** Set while a fetch runs, so only one runs at a time. */
    public final AtomicBoolean updating = new AtomicBoolean(false);

    /** Gives fetched records one shared expiry and marks the IP histories for rebuilding. */
    public static void applyRecords(DnsRefresher refresher, ArrayList records, long expireAt) {
        for (Object record : records) {
            ((DnsRecord) record).expireTime = expireAt;
        }
        refresher.dirty.set(true);
    }

    private static File recordDir() {
        String dir = YunConfig.instance().httpDnsFileDirPath;
        return new File(dir != null ? dir : System.getProperty("java.io.tmpdir"));
    }

    /**
     * Every record stored on disk; null when there is none.
     */
    public static ArrayList<DnsRecord> loadRecords() {
        File[] files = recordDir().listFiles();
        if (files == null) {
            return null;
        }
        ArrayList<DnsRecord> records = new ArrayList<>();
        for (File file : files) {
            if (!file.isFile() || file.length() <= 0) {
                continue;
            }
            try {
                DnsRecord record = DnsRecord.parse(FileUtil.readFile(file.getPath()));
                if (record != null && record.ips != null) {
                    if (record.host == null) {
                        record.host = file.getName();
                    }
                    records.add(record);
                }
            } catch (Exception ignored) {
            }
        }
        return records.isEmpty() ? null : records;
    }

    public void refresh() {
        long start = System.currentTimeMillis();
        ArrayList<DnsRecord> records = loadRecords();
        recordMap = Collections.synchronizedMap(records != null ? DnsRecord.toMap(records)
                : new HashMap<String, DnsRecord>());
        dirty.set(true);
        duration = System.currentTimeMillis() - start;
    }
}
