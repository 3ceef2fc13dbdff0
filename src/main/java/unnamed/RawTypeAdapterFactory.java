/*
 * Gson factory that returns its stored adapter only for exactly matching raw types. Kind 0 matches
 * Number, and any other kind matches Calendar or GregorianCalendar. All other types get null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class RawTypeAdapterFactory implements hq3 {
   public final JsonTypeAdapter adapter;
   public final int kind;

   public RawTypeAdapterFactory(JsonTypeAdapter adapter, int kind) {
      this.kind = kind;
      this.adapter = adapter;
   }

   @Override
   public final JsonTypeAdapter a(Gson gson, TypeToken type) {
      int currentCase = this.kind;
      JsonTypeAdapter adapter = this.adapter;
      JsonTypeAdapter returnValue = null;
      switch (currentCase) {
         case 0:
            // This is an exact class comparison, so Integer and other Number subclasses do not
            // match.
            if (type.getRawType() == Number.class) {
               return (NumberAdapter)adapter;
            }
            break;
         default:
            Class rawType = type.getRawType();
            if (rawType == Calendar.class || rawType == GregorianCalendar.class) {
               // The cast throws ClassCastException if the stored adapter is not a
               // CalendarAdapter.
               return (CalendarAdapter)adapter;
            }
      }

      return returnValue;
   }

   @Override
   public String toString() {
      // Only kind 1 gets the descriptive form, such as
      // Factory[type=java.util.Calendar+java.util.GregorianCalendar,adapter=...]. Other kinds use
      // Object's toString.
      switch (this.kind) {
         case 1:
            StringBuilder sb = new StringBuilder("Factory[type=");
            sb.append(Calendar.class.getName());
            sb.append("+");
            sb.append(GregorianCalendar.class.getName());
            sb.append(",adapter=");
            sb.append((CalendarAdapter)adapter);
            sb.append("]");
            return sb.toString();
         default:
            return super.toString();
      }
   }
}
