package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

/** The proxy host pool read from a stored HTTP-DNS record (HttpDnsResolver.initPoolResolver). */
public class DnsPoolTest {
    @After
    public void tearDown() {
        new File(System.getProperty("java.io.tmpdir"), DnsConstants.POOL_CACHE_NAME).delete();
        HttpDnsResolver.poolResolver = null;
    }

    @Test
    public void storedPoolKeepsHostPortEntriesAndEmptiesWhenItsTtlRunsOut() throws Exception {
        DnsRecord record = new DnsRecord();
        record.host = DnsPool.POOL_HOST;
        record.ips = "10.0.0.1:8080;proxy.invalid;10.0.0.2:443";
        record.ttl = 2;
        HttpDnsResolver.writeCachedRecord(DnsConstants.POOL_CACHE_NAME, record);

        HttpDnsResolver.initPoolResolver();
        DnsPool pool = HttpDnsResolver.poolResolver;
        synchronized (pool) {
            assertEquals(Set.of("10.0.0.1:8080", "10.0.0.2:443"), new HashSet<>(pool.hosts));
        }

        long deadline = System.currentTimeMillis() + 10_000;
        boolean empty = false;
        while (!empty && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            synchronized (pool) {
                empty = pool.hosts.isEmpty();
            }
        }
        assertTrue("the pool empties once its ttl has run out", empty);
    }
}
