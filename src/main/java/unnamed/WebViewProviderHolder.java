/*
 * Keeps a WebViewProviderBoundaryInterface reference, set once at construction, for other code to
 * call through.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProviderHolder {
   public final WebViewProviderBoundaryInterface provider;

   public WebViewProviderHolder(WebViewProviderBoundaryInterface provider) {
      this.provider = provider;
   }
}
