/*
 * Deferred computation chosen by kind. Kinds 0 and 1 run their work inside
 * host.snapshotObserver.observeReads under a fixed key and state, so reads made during it are
 * tracked; kind 1 wraps a kind 2 builder, which finds the positioner from the node's window
 * placement.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyBuilder implements Function0 {
   public final int kind;
   public final Host host;
   public final Input input;

   public LazyBuilder(Host host, Input input, int kind) {
      this.kind = kind;
      this.host = host;
      this.input = input;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Input input = this.input;
      Host host = this.host;
      switch (kind) {
         case 0: {
            StateRef state = host.dataScope;
            SwitchProvider provider = new SwitchProvider(1, input);
            Frame result = new Frame();
            host.snapshotObserver.observeReads("dataBuilder", state, new SwitchTask(3, result, provider));
            Object value = result.value;
            // The task should fill result.value during observeReads; if it stays null,
            // throwUninitialized raises, and throw null backs it up.
            if (value == null) {
               StringUtils2.throwUninitialized("result");
               throw null;
            }

            return (ClassificationResult)value;
         }
         case 1: {
            StateRef state = host.positionerScope;
            LazyBuilder builder = new LazyBuilder(host, input, 2);
            Frame result = new Frame();
            host.snapshotObserver.observeReads("positioner", state, new SwitchTask(3, result, builder));
            Object value = result.value;
            if (value == null) {
               StringUtils2.throwUninitialized("result");
               throw null;
            }

            return (Positioner)value;
         }
         default: {
            PlacedNode node = (PlacedNode)host.layoutNode.placedNode();
            // The local origin 0L is mapped to window coordinates to pick the positioner.
            return input.placementFor(node).positionerAt(node.localToWindow(0L));
         }
      }
   }
}
