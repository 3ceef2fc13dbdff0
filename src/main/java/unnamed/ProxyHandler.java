/*
 * Contract for setting and clearing a proxy and for creating a network request.
 */
package unnamed;

import java.net.Proxy;

public interface ProxyHandler {
   void cleanProxy();

   NetworkRequest createRequest();

   void setProxy(Proxy proxy);
}
