/*
 * An immutable pair of a name and a float value.
 */
package unnamed;

public final class NamedFloat {

   public final String name;
   public final float value;

   public NamedFloat(String name, float value) {
      this.name = name;
      this.value = value;
   }
}
