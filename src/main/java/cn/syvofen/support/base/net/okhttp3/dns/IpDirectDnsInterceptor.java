/*
 * Supplies addresses for a hostname from HttpDnsManager's IP list for one domain type, for use as
 * a DnsInterceptor ahead of the system resolver.
 */
package cn.syvofen.support.base.net.okhttp3.dns;

import cn.syvofen.support.base.net.dns.DnsInterceptor;
import cn.syvofen.support.base.net.dns.HttpDnsManager;
import cn.syvofen.support.base.net.log.LogWrapper;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IpDirectDnsInterceptor implements DnsInterceptor {

  private int interceptDomainType ;
  private boolean recordLog ; // 是否记录日志信息

  public IpDirectDnsInterceptor(int interceptDomainType, boolean recordLog) {
    this.interceptDomainType = interceptDomainType;
    this.recordLog = recordLog;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    final IpDirectDnsInterceptor that = (IpDirectDnsInterceptor) o;
    // Only the domain type decides equality; recordLog is ignored, so two instances that differ
    // only in logging are equal.
    return interceptDomainType == that.interceptDomainType;
  }

  @Override
  public int hashCode() {
    return Objects.hash(interceptDomainType);
  }

  @Override
  public List<InetAddress> lookup(String hostname) throws UnknownHostException {
    List<String> list = HttpDnsManager.getService().getIpList(hostname, interceptDomainType);
    if (list != null && !list.isEmpty()) {
      ArrayList<InetAddress> iplist = new ArrayList<>();
      for (String ip : list) {
        // Each string goes through InetAddress.getByName; an entry that fails is logged and
        // skipped, so the remaining entries still count.
        try {
          InetAddress inetAddress = InetAddress.getByName(ip);
          iplist.add(inetAddress);
          LogWrapper.d("add_direct_ip: " + inetAddress.toString());
        } catch (Exception e) {
          LogWrapper.e("", e);
        }
      }
      // Returns null rather than an empty list when nothing was parsed, which
      // DnsInterceptorManager treats the same as no answer.
      if (iplist.isEmpty()) {
        return null;
      } else {
        return iplist;
      }
    } else {
      return null;
    }
  }
}
