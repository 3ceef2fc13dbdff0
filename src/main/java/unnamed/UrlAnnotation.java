/*
 * Annotation value holding one URL. Equality and hash follow the string, and toString gives
 * "UrlAnnotation(url=…)". The URL must be non-null, or equals and hashCode throw
 * NullPointerException.
 */
package unnamed;

public final class UrlAnnotation implements Annotation {

    public final String url;

   public UrlAnnotation(String url) {
      this.url = url;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UrlAnnotation) {
            String otherUrl = ((UrlAnnotation)other).url;
            if (this.url.equals(otherUrl)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.url.hashCode();
   }

   @Override
   public final String toString() {
      return LogHelper.appendWith((new StringBuilder("UrlAnnotation(url=")), this.url, ')');
   }
}
