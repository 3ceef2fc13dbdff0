/*
 * Acts as an OkHttp Dns that asks each registered DnsInterceptor for addresses and, when none
 * yields any, falls back to the system resolver through InetAddress.getAllByName. Only addresses
 * from that fallback pass through the optional IpModeDns for filtering or reordering, while
 * interceptor results are returned as they are.
 */
package cn.syvofen.support.base.net.okhttp3.dns;

import cn.syvofen.support.base.net.dns.DnsInterceptor;
import cn.syvofen.support.base.net.log.LogWrapper;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ArrayUtils;
import okhttp3.Dns;

public class DnsInterceptorManager implements Dns {

  /**
   * Queried in insertion order; duplicates are kept, and a later interceptor's non-empty result
   * replaces an earlier one.
   */
  List<DnsInterceptor> dnsInterceptorList = new ArrayList<>();
  private IpModeDns ipModeDns;

  public void addDnsInterceptor(DnsInterceptor dnsInterceptor) {
    if (dnsInterceptor != null) {
      dnsInterceptorList.add(dnsInterceptor);
    } else {
      LogWrapper.e("", new NullPointerException());
    }
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    final DnsInterceptorManager dnsInterceptorManager = (DnsInterceptorManager) o;
    // Equality rests on the interceptor list only; the IpModeDns setting is not compared.
    return Objects.equals(dnsInterceptorList, dnsInterceptorManager.dnsInterceptorList);
  }

  @Override
  public int hashCode() {
    return Objects.hash(dnsInterceptorList);
  }

  @Override
  public List<InetAddress> lookup(String hostname) throws UnknownHostException {
    List<InetAddress> list = null;
    if (!dnsInterceptorList.isEmpty()) {
      // Every interceptor is called even after one has answered, so the last non-empty result
      // wins; an UnknownHostException thrown by an interceptor leaves lookup at once.
      for (DnsInterceptor dnsInterceptor : dnsInterceptorList) {
        List<InetAddress> result = dnsInterceptor.lookup(hostname);
        if (result != null && !result.isEmpty()) {
          list = result;
        }
      }
    }

    UnknownHostException sfe = null;
    if (list == null || list.isEmpty()) {
      // fall back to the system resolver
      try {
        try {
          list = ArrayUtils.toList(InetAddress.getAllByName(hostname));
        } catch (NullPointerException npe) {
          UnknownHostException broken =
              new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
          broken.initCause(npe);
          throw broken;
        }
      } catch (UnknownHostException ex) { // 限制  只有这种异常时候才让他 丢出去
        sfe = ex;
      }
      if (ipModeDns != null) {
        list = ipModeDns.reorder(list);
      }
    }
    if (sfe != null && (list == null || list.isEmpty())) {
      throw sfe;
    } else {
      return list;
    }
  }

  public void setIpModeDns(IpModeDns ipModeDns) {
    this.ipModeDns = ipModeDns;
  }
}
