package unnamed;

import java.io.IOException;

/**
 * Passes every call to the delegate; subclasses override only what they change. Closing this
 * source also closes the delegate.
 */
public abstract class ForwardingSource implements ByteSource {
   private final ByteSource delegate;

   public ForwardingSource(ByteSource delegate) {
      super();
      this.delegate = delegate;
   }

   /** @deprecated */
   @DeprecatedApi
   public final ByteSource _deprecated_delegate() {
      return this.delegate;
   }

   @Override
   public void close() throws IOException {
      this.delegate.close();
   }

   public final ByteSource delegate() {
      return this.delegate;
   }

   @Override
   public long read(Buffer sink, long byteCount) {
      return this.delegate.read(sink, byteCount);
   }

   @Override
   public QueueBase timeout() {
      return this.delegate.timeout();
   }

   @Override
   public String toString() {
      // Shows the subclass and its delegate, e.g. "CountingSource(inner)".
      return this.getClass().getSimpleName() + "(" + this.delegate + ")";
   }
}
