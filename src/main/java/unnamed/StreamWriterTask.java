/*
 * Task whose mode is fixed by the constructor used. Mode 0, named after the stream, writes through
 * the stream holder on each run. Mode 1 cancels the holder's call.
 */
package unnamed;

import java.io.IOException;

public final class StreamWriterTask extends TaskBase {

   public final StreamHolder stream;
   public final int mode;

   public StreamWriterTask(StreamHolder streamHolder) {
      super(StringBuilderHelper.build(new StringBuilder(), streamHolder.name, " writer"), true);
      this.stream = streamHolder;

      this.mode = 0;
   }

   public StreamWriterTask(String name, StreamHolder streamHolder) {
      super(name, true);
      this.stream = streamHolder;

      this.mode = 1;
   }

   @Override
   public final long runOnce() {
      switch(mode) {
      case 0:
         StreamHolder streamWriterTask = this.stream;
         long st = -1;
         try {
            // Returns 0 when write() reports true. It returns -1 otherwise, and also after an
            // IOException, which is first passed to fail.
            if(streamWriterTask.write()) {
               st =0;
            }
         } catch (IOException e) {
            streamWriterTask.fail(e,  null);
         }
         return st;
      default:
         OkHttpCall st1 = this.stream.call;
         st1.cancel();
         return -1;
      }
   }
}
