/*
 * Immutable pair of a NodeChainRef and a Density2, both set once in the constructor.
 */
package unnamed;

public final class ParamPair {
   public final NodeChainRef primary;
   public final Density2 secondary;

   public ParamPair(NodeChainRef primary, Density2 secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }
}
