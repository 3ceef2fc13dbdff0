/*
 * An okio Source that forwards read, timeout and close unchanged to a wrapped source. Subclasses
 * override only the calls they want to watch or change, and the rest still reach the delegate.
 */
package unnamed;

import java.io.IOException;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

public abstract class ForwardingSource implements Source {
   private final Source delegate;

   public ForwardingSource(Source delegate) {
      super();
      this.delegate = delegate;
   }

   /** @deprecated */
   @DeprecatedApi
   public final Source _deprecated_delegate() {
      // Returns the same delegate as delegate(); it exists only as a deprecated accessor.
      return this.delegate;
   }

   @Override
   public void close() throws IOException {
      this.delegate.close();
   }

   public final Source delegate() {
      return this.delegate;
   }

   @Override
   public long read(Buffer sink, long byteCount) throws IOException {
      return this.delegate.read(sink, byteCount);
   }

   @Override
   public Timeout timeout() {
      return this.delegate.timeout();
   }

   @Override
   public String toString() {
      // A subclass named CountingSource wrapping source s prints as "CountingSource(" + s + ")".
      return this.getClass().getSimpleName() + "(" + this.delegate + ")";
   }
}
