package unnamed;

public abstract class Defaults3 {
   /**
    * One shared instance built with argument 0, while create returns a new list on every call.
    */
   public static final ItemList DEFAULT = new ItemList(0);

   public static final ItemList create() {
      return new ItemList();
   }
}
