/*
 * One Function2 class serves two composable calls, chosen by caseIndex. Each constructor fixes the
 * case and fills the shared fields, and invoke unpacks them into KotlinClassHolder.applyContent or
 * BridgeLogger.logCall together with the given Composer. Field meanings differ by case, so what
 * each slot holds is set by the constructors' parameter order, not by the field names.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction implements Function2 {
   public final int caseIndex;
   public final Object first;
   public final Object second;
   public final Object third;
   public final boolean enabled;
   public final boolean active;
   public final Function0 callback;
   public final int changed;
   public final int flags;


   /**
    * Case 0: the last int goes to flags and the second int to changed, and invoke later treats
    * flags as the source of the changed flags.
    */
   public DispatchFunction(boolean onConfirm, int headlineText, boolean enabled, Function0 onDismiss, Function0 text, LambdaDispatcher bodyText, Modifier confirmButton, int dismissButton) {
      this.caseIndex = 0;
      this.enabled = onConfirm;
      this.changed = headlineText;
      this.active = enabled;
      this.callback = onDismiss;
      this.first = text;
      this.second = bodyText;
      this.third = confirmButton;
      this.flags = dismissButton;
   }

   /**
    * Case 1: the second-to-last int goes to changed, which invoke widens with bit 1, and the last
    * int goes to flags, which is passed on unchanged as the final argument.
    */
   public DispatchFunction(String text, Object bodyText, String confirmButton, boolean dismissButton, boolean enabled, Function0 onDismiss, int headlineText, int onConfirm) {
      super();
      this.caseIndex = 1;
      this.first = text;
      this.second = bodyText;
      this.third = confirmButton;
      this.enabled = dismissButton;
      this.active = enabled;
      this.callback = onDismiss;
      this.changed = headlineText;
      this.flags = onConfirm;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.caseIndex) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // The low bit is forced on before ComposeUtils.updateChangedFlags; for flags 6 the value
         // passed is 7.
         int changedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
         KotlinClassHolder.applyContent(this.enabled, this.changed, this.active, this.callback, (Function0)this.first, (LambdaDispatcher)this.second, (Modifier)this.third, composer, changedFlags);
         return Unit.INSTANCE;
      }
      // Any caseIndex other than 0 lands here; only the second constructor sets one, namely 1.
      default: {
         String text = (String)this.first;
         String confirmText = (String)this.third;
         Composer composer = (Composer)composerArg;
         int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
         BridgeLogger.logCall(text, this.second, confirmText, this.enabled, this.active, this.callback, composer, changedFlags, this.flags);
         return Unit.INSTANCE;
      }
      }
   }
}
