/*
 * Composable three-argument lambda that takes an Anchor. It remembers a ScopeEffect built from
 * scope, key and owner, and runs it on the anchor. It then stores the anchor's value in the
 * owner's store under key. Finally it calls the handler with a remembered EffectState and the key.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateHolderLambda extends Lambda<Object> implements ThreeArgFunction {
   public final Object key;
   public final ChildRef scope;
   public final OffsetRange owner;
   public final ComposableLambda handler;
   public StateHolderLambda(ChildRef safeScope, Object key, OffsetRange safeOwner, ComposableLambda handler) {
      super( 3);
      this.scope = safeScope;
      this.key = key;
      this.owner = safeOwner;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      Anchor anchor = (Anchor) first;
      Composer composer = (Composer) second;
      int flags = ((Number) third).intValue();
      // When neither of the anchor's change bits (2 or 4) is set, they are computed here: 4 if the
      // anchor changed, else 2. Flag 8 selects instance comparison.
      if ((flags & 6) == 0) {
         if ((flags & 8) == 0) {
            flags |= composer.changed(anchor) ? 4 : 2;
         } else {
            flags |= composer.changedInstance(anchor) ? 4 : 2;
         }
      }

      // The body may be skipped only when the masked flags equal 18, meaning bits 16 and 2 are set
      // and bit 1 is clear. Otherwise it runs.
      if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
         boolean scopeChanged = composer.changed(this.scope);
         boolean keyChanged = composer.changedInstance(this.key);
         boolean ownerChanged = composer.changedInstance(this.owner);

         Object effect = composer.rememberedValue();
         // The effect is rebuilt when any captured value changed or nothing has been remembered
         // yet, and it is reused otherwise.
         if ((scopeChanged | keyChanged | ownerChanged) || effect == Composer.Companion.getEmpty()) {
            effect = new ScopeEffect(this.scope, this.key, this.owner, 1);
            composer.updateRememberedValue(effect);
         }

         RuntimeUtils.runEffect(anchor, (Function1) effect, composer);
         KeyedStore store = this.owner.valueStore;
         // Runs on every execution, so the store receives the anchor's value each time this body
         // runs.
         store.put(this.key, ((AnchorImpl) anchor).value);
         Object remembered = composer.rememberedValue();
         // The EffectState is created once for this slot and reused on later recompositions.
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new EffectState();
            composer.updateRememberedValue(remembered);
         }

         EffectState state = (EffectState) remembered;

         this.handler.invoke(state, this.key, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
