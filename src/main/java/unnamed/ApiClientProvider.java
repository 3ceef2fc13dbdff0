/*
 * Holds one ServiceWrapper, built at construction from a ServiceConfig created with 6.
 */
package unnamed;

public final class ApiClientProvider implements ApiClient {

   public final ServiceWrapper service;

   public ApiClientProvider() {
      ServiceConfig config = new ServiceConfig(6);
      this.service = new ServiceWrapper(config);
   }
}
