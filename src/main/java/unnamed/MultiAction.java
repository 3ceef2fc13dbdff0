/*
 * Single-argument action whose kind selects what it does with its target: store a placed node on
 * the target's pending node, store a flag on a holder, or map a matrix from a node into root
 * coordinates.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiAction implements Function1 {
   public final int kind;
   public Object target;

   public MultiAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object o) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            PlacedNode node = (PlacedNode)o;
            PendingNode pending = ((NodeProvider)this.target).d();
            // A null pending node, or a null holder below, turns the call into a no-op that still
            // returns Unit.
            if (pending != null) {
               pending.c = node;
            }

            return unit;
         }
         case 1: {
            boolean flag = (Boolean)o;
            FlagHolder holder = (FlagHolder)this.target;
            if (holder != null) {
               holder.d = flag;
            }

            return unit;
         }
         default: {
            float[] matrix = ((MatrixUtils)o).a;
            PlacedNode node = (PlacedNode)this.target;
            // The matrix is applied only when node.isAttached() is true. Otherwise nothing happens.
            if (node.isAttached()) {
               Identity.findRootCoordinates(node).transformFrom(node, matrix);
            }

            return unit;
         }
      }
   }

   /**
    * Leaves target null, so invoke does nothing until target is set; the field is public and not
    * final, so it can be set later.
    */
   public MultiAction() {
      this.kind = 1;
   }
}
