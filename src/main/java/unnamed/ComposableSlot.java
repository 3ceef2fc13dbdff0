/*
 * Composable body that emits one layout node filling the maximum size, with a remembered semantics
 * block and a top-start box measure policy. Inside that node it first emits a scrim and then the
 * sheet content, both built from the values captured in the constructor. The scrim is visible
 * unless the drawer state's target is Hidden. When the composer allows skipping, nothing is
 * emitted and the group is skipped.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSlot implements Function2 {
   public final boolean enabled;
   public final long startOffset;
   public final long delayMillis;
   public final AppenderFactory drawerState;
   public final float elevation;
   public final Animatable shape;
   public final Function1 coroutineScope;
   public final CoroutineScope borderStroke;
   public final Function0 measurePolicy;
   public final ComposableLambda tonalElevation;
   public final Function2 content;
   public final Function2 footer;
   public final d32 colorScheme;
   public final TaskFactory textStyle;
   public final long timeoutMillis;
   public final Modifier modifier;

   public ComposableSlot(long startOffset, Function0 measurePolicy, AppenderFactory drawerState, d32 colorScheme, Animatable shape, CoroutineScope borderStroke, Function1 coroutineScope, Modifier modifier, float elevation, boolean enabled, TaskFactory textStyle, long timeoutMillis, long delayMillis, Function2 content, Function2 footer, ComposableLambda tonalElevation) {
      this.startOffset = startOffset;
      this.measurePolicy = measurePolicy;
      this.drawerState = drawerState;
      this.colorScheme = colorScheme;
      this.shape = shape;
      this.borderStroke = borderStroke;
      this.coroutineScope = coroutineScope;
      this.modifier = modifier;
      this.elevation = elevation;
      this.enabled = enabled;
      this.textStyle = textStyle;
      this.timeoutMillis = timeoutMillis;
      this.delayMillis = delayMillis;
      this.content = content;
      this.footer = footer;
      this.tonalElevation = tonalElevation;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // The body runs unless the low two bits of changed equal 2; bit 0 is passed as the second
      // argument, and a false result skips to the group end.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         Modifier fillModifier = ComposeUtils.fillModifier(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize, new ModifierBlock(3));
         // The semantics lambda is created once, when the slot still holds the empty sentinel, and
         // the same instance is reused on every later recomposition.
         Object remembered = composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new ElementFormatter(1);
            composer.updateRememberedValue(remembered);
         }

         Modifier semanticsModifier = SemanticsUtils.semantics(fillModifier, false, (Function1)remembered);
         IntrinsicMeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false);
         int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, semanticsModifier);
         Function0 factory = UiNodeCompanion.constructor;
         // startNode must be matched by the endNode call at the end of this branch; a new node is
         // created only while inserting, otherwise the existing one is reused.
         composer.startNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(composer, UiNodeCompanion.setMeasurePolicy, boxPolicy);
         Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
         Function2 setKeyHash = UiNodeCompanion.setKeyHash;
         // The key hash is written only on insertion or when the remembered value differs from the
         // current hash, which avoids redundant updates.
         if (composer.getInserting() || !StringUtils2.areEqual(composer.rememberedValue(), keyHash)) {
            Updater.setKeyHash(keyHash, composer, keyHash, setKeyHash);
         }

         Updater.set(composer, UiNodeCompanion.setModifier, materialized);
         AppenderFactory drawerState = this.drawerState;
         boolean visible;
         // Any target state other than Hidden, including partial expansion, counts as visible for
         // the scrim.
         if ((SheetTarget)drawerState.draggableState.targetState.getValue() != SheetTarget.Hidden) {
            visible = true;
         } else {
            visible = false;
         }

         // Whether the scrim can dismiss comes from the colorScheme field's dismissible flag.
         boolean dismissible = this.colorScheme.dismissible;
         long startOffset = this.startOffset;
         Function0 measurePolicy = this.measurePolicy;
         // The scrim is emitted before the sheet content, so within this top-start box the sheet
         // is placed above it.
         SheetComposables.scrim(startOffset, measurePolicy, visible, dismissible, composer, 0);
         // The scrim and the sheet content receive the same measurePolicy function.
         SheetComposables.sheetContent(this.shape, this.borderStroke, measurePolicy, this.coroutineScope, this.modifier, drawerState, this.elevation, this.enabled, this.textStyle, this.timeoutMillis, this.delayMillis, 0.0F, this.content, this.footer, this.tonalElevation, composer, 70);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
