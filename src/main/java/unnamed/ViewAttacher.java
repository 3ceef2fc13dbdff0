/*
 * One-argument callback that adds the host view to host.r with host.s, then calls host.l with the
 * stored content, params, name and scope, and returns a ResourceReleaser for the host; the
 * argument itself is not read.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ViewAttacher extends Lambda implements Function1 {
   public final ViewHost host;
   public final Function0 content;
   public final AttachParams params;
   public final String name;
   public final HorizontalLayoutDirection scope;

   public ViewAttacher(ViewHost host, Function0 content, AttachParams params, String name, HorizontalLayoutDirection scope) {
      super(1);
      this.host = host;
      this.content = content;
      this.params = params;
      this.name = name;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object o) {
      ViewHost host = this.host;
      host.r.addView(host, host.s);
      String name = this.name;
      HorizontalLayoutDirection scope = this.scope;
      host.l(this.content, this.params, name, scope);
      return new ResourceReleaser(3, host);
   }
}
