/*
 * Named server description whose address-based defaults all derive from address(). Each of them
 * returns null, false or an empty map when address() is null; encryption() returns null by default
 * in every case.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public interface ServerEndpoint {
   Endpoint address();

   default EncryptionConfig encryption() {
      return null;
   }

   default Map getServings() {
      return this.getServingsAddress();
   }

   /**
    * Builds a new HashMap on each call, mapping both "UNKNOWN" and "DEFAULT" to the address.
    * Callers can change the result without affecting one another.
    */
   default Map getServingsAddress() {
      Endpoint endpoint = this.address();
      HashMap servings = new HashMap();
      if (endpoint != null) {
         servings.put("UNKNOWN", this.address());
         servings.put("DEFAULT", endpoint);
      }

      return servings;
   }

   default String host() {
      Endpoint endpoint = this.address();
      return endpoint != null ? endpoint.getHost() : null;
   }

   default boolean isEncryption() {
      Endpoint endpoint = this.address();
      return endpoint != null ? endpoint.encryption : false;
   }

   default boolean isInsecure() {
      Endpoint endpoint = this.address();
      return endpoint != null ? endpoint.insecure : false;
   }

   String name();

   default String url() {
      Endpoint endpoint = this.address();
      return endpoint != null ? endpoint.getUrl() : null;
   }
}
