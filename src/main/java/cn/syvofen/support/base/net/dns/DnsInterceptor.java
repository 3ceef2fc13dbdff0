/*
 * Contract for resolving a host name to addresses, with failure signalled by UnknownHostException.
 */
package cn.syvofen.support.base.net.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface DnsInterceptor {
       List<InetAddress> lookup(String hostname) throws UnknownHostException;

}
