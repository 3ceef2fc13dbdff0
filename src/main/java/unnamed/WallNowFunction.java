package unnamed;

public final class WallNowFunction extends BaseTask implements Supplier2 {
   public static final WallNowFunction WALL_NOW = new WallNowFunction(0, ClassMapper.class, "wallNow", "wallNow()J", 1);

   public WallNowFunction(int arity, Class owner, String name, String descriptor, int flags) {
      super(arity, owner, name, descriptor, flags);
   }

   @Override
   public final Object get() {
      return System.currentTimeMillis();
   }
}
