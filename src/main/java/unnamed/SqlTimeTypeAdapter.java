/*
 * Gson adapter that reads and writes java.sql.Time as 12-hour text with an AM/PM marker, such as
 * "02:30:00 PM". FACTORY supplies it only for Time, and read and write share one SimpleDateFormat
 * guarded by synchronized.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeTypeAdapter extends JsonTypeAdapter {
   public static final hq3 FACTORY = new hq3() {
      @Override
      public final JsonTypeAdapter a(Gson context, TypeToken token) {
         // Any other raw type gets null, so Gson moves on to its next factory.
         return token.getRawType() == Time.class ? new SqlTimeTypeAdapter(0) : null;
      }
   };
   public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

   private SqlTimeTypeAdapter() {
   }

   @Override
   public final Object read(jk1 reader) {
      if (reader.M() == 9) {
         reader.I();
         return null;
      }

      String text = reader.K();
      Time time;
      synchronized (this) {
         TimeZone timeZone = this.format.getTimeZone();
         try {
            Date date = this.format.parse(text);
            time = new Time(date.getTime());
         } catch (ParseException e) {
            throw new JsonParseFailure("Failed parsing '" + text + "' as SQL Time; at path " + reader.p(), e);
         } finally {
            // The format's time zone is saved before parsing and restored in finally, so a parse
            // that changes it does not affect later reads or writes.
            this.format.setTimeZone(timeZone);
         }
      }

      return time;
   }

   @Override
   public final void write(vk1 writer, Object value) throws IOException {
      Time time = (Time)value;
      if (time == null) {
         writer.o();
         return;
      }

      String text;
      synchronized (this) {
         text = this.format.format(time);
      }

      writer.F(text);
   }

   public SqlTimeTypeAdapter(int unused) {
      this();
   }
}
