/*
 * No-argument task on a scroll owner: kind 0 passes owner.I and owner.H to owner.K0, and any other
 * kind calls X0 on owner.u when it is set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScrollTask extends Lambda implements Function0 {
   public final int kind;
   public final ScrollOwner owner;

   public ScrollTask(ScrollOwner owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      ScrollOwner owner = this.owner;
      switch (kind) {
         case 0:
            ScrollSettings settings = owner.I;
            // getClass throws NullPointerException here when owner.I is null, before K0 runs.
            settings.getClass();
            owner.K0(settings, owner.H);
            return unit;
         default:
            ScrollOwner parent = owner.u;
            if (parent != null) {
               parent.X0();
            }

            return unit;
      }
   }
}
