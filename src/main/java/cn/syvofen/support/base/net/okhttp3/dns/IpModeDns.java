/*
 * Rearranges or filters a resolved address list according to a numeric mode fixed at construction.
 * reorder is the entry point: it returns null and single-address lists as they are, logs the list
 * before and after, and hands the rest to process. process either returns the list untouched,
 * delegates to HappyEyeballsSorter with a port taken from requestUrl, or rebuilds the list by IPv4
 * or IPv6 type.
 */
package cn.syvofen.support.base.net.okhttp3.dns;

import cn.syvofen.support.base.net.happyeyeballs.HappyEyeballsSorter;
import cn.syvofen.support.base.net.log.LogWrapper;
import cn.syvofen.support.base.net.util.UriUtilKt;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.HttpUrl;
import unnamed.Logger3;

/*
 * Filters or reorders resolved addresses according to the configured IP mode.
 */
public class IpModeDns {

  public static final int DNS_MODE_DEFAULT = 0; //系统默认模式
  public static final int DNS_MODE_PURE_IPV4 = 1;
  public static final int DNS_MODE_PURE_IPV6 = 2;
  public static final int DNS_MODE_IPV4_FIRST = 3;
  public static final int DNS_MODE_IPV6_FIRST = 4;
  public static final int DNS_MODE_INTERVAL = 5; //交错模式
  public static final int DNS_MODE_FIRSTIP_INTERVAL = 6;

  public static final int DNS_MODE_HAPPY_EYEBALLS_IPV6_FIRST = 7;
  public static final int DNS_MODE_HAPPY_EYEBALLS_FIRST_IP_AS_REFERENCE = 8;

  /**
   * Used only to find the port and log tag for the Happy Eyeballs modes.
   */
  private final String requestUrl;

  final int mode;

  public IpModeDns(final int mode, final String requestUrl) {
    this.mode = mode;
    this.requestUrl = requestUrl;
  }

  private List<InetAddress> handleHappyEyeballs(List<InetAddress> addressList,
      boolean firstIpAsReference) {
    String tag = "";
    int port = -1;

    // With an HTTP URL, HttpUrl.port() gives the explicit port or the scheme default; a URL that
    // fails to parse leaves port at -1.
    if (UriUtilKt.isHttpUri(requestUrl)) {
      HttpUrl httpUrl = null;

      try {
        httpUrl = HttpUrl.get(requestUrl);
      } catch (IllegalArgumentException e) {
        // 不处理异常
      }
      port = httpUrl != null ? httpUrl.port() : port;
      tag = "http_HappyEyeballs";
    } else if (UriUtilKt.isWebSocketUri(requestUrl)) {
      tag = "ws_HappyEyeballs";
      port = UriUtilKt.getWebSocketPort(requestUrl);
      Logger3.log(tag, "[IpModeDns.handleHappyEyeballs]" +
          " websocket, port: " +
          port +
          ", url: " +
          requestUrl);
    }
    // A URL that is neither HTTP nor WebSocket, one that fails to parse, or a port outside
    // 0..65535 means the list is returned unsorted.
    if (port >= 0 && port <= 65535) {
      return new HappyEyeballsSorter(tag, port, firstIpAsReference)
          .reorder(addressList);
    }
    return addressList;
  }

  /**
   * Zero (system default) and any value outside 1..8 report false.
   */
  public static boolean isValidMode(int mode) {
    switch (mode) {
      case DNS_MODE_PURE_IPV4:
      case DNS_MODE_PURE_IPV6:
      case DNS_MODE_IPV4_FIRST:
      case DNS_MODE_IPV6_FIRST:
      case DNS_MODE_INTERVAL:
      case DNS_MODE_FIRSTIP_INTERVAL:
      case DNS_MODE_HAPPY_EYEBALLS_IPV6_FIRST:
      case DNS_MODE_HAPPY_EYEBALLS_FIRST_IP_AS_REFERENCE:
        return true;
      case DNS_MODE_DEFAULT:
      default:
        return false;
    }
  }

  private void logAddressList(String hint, List<InetAddress> addressList) {
    if (LogWrapper.sEnableLog) {
      for (int i = 0; i < addressList.size(); i++) {
        LogWrapper.d(new StringBuilder(hint).append(" Dns filter: ").append(
            addressList.get(i)).toString());
      }
    }
  }

  private List<InetAddress> process(List<InetAddress> addressList) {
    if (mode == DNS_MODE_DEFAULT) {
      return addressList;
    }
    if (mode == DNS_MODE_HAPPY_EYEBALLS_IPV6_FIRST) {
      return handleHappyEyeballs(addressList, false);
    }
    if (mode == DNS_MODE_HAPPY_EYEBALLS_FIRST_IP_AS_REFERENCE) {
      return handleHappyEyeballs(addressList, true);
    }
    List<InetAddress> newList = new ArrayList<>();
    boolean ipV6first = false; //匹配交错模式的状态flag
    // Boundary in newList: addresses inserted at index stay ahead of appended ones and keep their
    // input order, e.g. IPV4_FIRST on [v6a, v4a, v6b, v4b] goes [v6a], [v4a, v6a], [v4a, v6a,
    // v6b], [v4a, v4b, v6a, v6b].
    int index = 0; //记录下一个拍放置的位置
    for (int i = 0; i < addressList.size(); i++) {
      InetAddress address = addressList.get(i);
      switch (mode) {
        case DNS_MODE_PURE_IPV4:
          if (address instanceof Inet4Address) {
            newList.add(address);
          }
          continue;
        case DNS_MODE_PURE_IPV6:
          if (address instanceof Inet6Address) {
            newList.add(address);
          }
          continue;
        case DNS_MODE_IPV4_FIRST:
          if (address instanceof Inet4Address) {
            newList.add(index++, address);
          } else {
            newList.add(address);
          }
          continue;
        case DNS_MODE_IPV6_FIRST:
          if (address instanceof Inet6Address) {
            newList.add(index++, address);
          } else {
            newList.add(address);
          }
          continue;
        // Until an IPv6 address appears, IPv4 addresses are appended; the first IPv6 address goes
        // to the front, after which IPv4 addresses are inserted behind it and later IPv6 addresses
        // appended, so [v4a, v6a, v4b, v6b] becomes [v6a, v4b, v4a, v6b].
        case DNS_MODE_INTERVAL:
          if (ipV6first) {
            if (address instanceof Inet4Address) {
              newList.add(index++, address);
            } else {
              newList.add(address);
            }
          } else if (address instanceof Inet6Address) {
            newList.add(index++, address);
            ipV6first = true;
          } else {
            newList.add(address);
          }
          continue;
        case DNS_MODE_FIRSTIP_INTERVAL:
          // The first address stays first whatever its type, IPv4 addresses follow in order and
          // the rest are appended, so [v6a, v4a, v6b, v4b] gives [v6a, v4a, v4b, v6b].
          if (newList.isEmpty()) {
            newList.add(index++, address);
          } else {
            if (address instanceof Inet4Address) {
              newList.add(index++, address);
            } else {
              newList.add(address);
            }
          }
          continue;

        default:
          continue;
      }
    }
    // A pure mode with no matching address, or an unknown mode, leaves newList empty, so the input
    // is returned unchanged rather than an empty list.
    if (newList.isEmpty()) {
      return addressList;
    } else {
      return newList;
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
    final IpModeDns ipModeDns = (IpModeDns) o;
    // Only the mode is compared; requestUrl is ignored.
    return mode == ipModeDns.mode;
  }

  @Override
  public int hashCode() {
    return Objects.hash(mode);
  }

  public List<InetAddress> reorder(List<InetAddress> addressList) {
    if (addressList == null) {
      return null;
    }
    // A single address needs no reordering, so it skips logging and processing, while an empty
    // list still goes through process.
    if (addressList.size() == 1) {
      return addressList;
    }

    logAddressList("IpModeDns filter start", addressList);
    List<InetAddress> result = process(addressList);
    logAddressList("IpModeDns filter end", result);
    return result;
  }
}
