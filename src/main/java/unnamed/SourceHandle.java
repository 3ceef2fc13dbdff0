package unnamed;

import java.io.Closeable;

/**
 * Wraps a source that is already open. lock guards closed, so close() and source() can't
 * interleave.
 */
public final class SourceHandle implements Resource {
   public final ou0 fileSystem;
   public final ra path;
   public final Object lock;
   public final ux source;
   public boolean closed;

   public SourceHandle(ux source, ou0 fileSystem, ra path) {
      this.fileSystem = fileSystem;
      this.path = path;
      this.lock = new Object();
      this.source = source;
   }

   @Override
   public final void close() {
      // closed is set before the source is closed. If close throws, source() still reports closed
      // afterward.
      synchronized (this.lock) {
         this.closed = true;
         Closeable source = this.source;
         if (source != null) {
            try {
               source.close();
            } catch (RuntimeException e) {
               throw e;
            } catch (Exception ignored) {
            }
         }
      }
   }

   @Override
   public final ou0 getFileSystem() {
      return this.fileSystem;
   }

   @Override
   public final ra getPath() {
      return this.path;
   }

   @Override
   public final ux source() {
      // The source is returned outside the lock, so a concurrent close() can close it after it is
      // handed out.
      ux source;
      synchronized (this.lock) {
         if (this.closed) {
            throw new IllegalStateException("closed");
         }

         source = this.source;
         if (source == null) {
            throw null;
         }
      }

      return source;
   }

   @Override
   public final hi2 openSink() {
      synchronized (this.lock) {
         if (this.closed) {
            throw new IllegalStateException("closed");
         }
      }

      return null;
   }
}
