/*
 * One Function0 class whose kind selects among four actions on four untyped slots, with each kind
 * casting the slots to its own types. Kind 0 restarts a float transition animation when its
 * endpoints change. Kind 1 installs three sheet callbacks, and kind 2 launches coroutines that
 * move a bottom sheet. Any other kind hands a file and callbacks to NoteLogHandler. Every path
 * returns Unit.
 */
package unnamed;

import android.content.Context;

import cn.norvavio.longofflinejni.bridge.NoteLogHandler;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SwitchTask2 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 0 constructor: target goes into second and transition into third, matching the order in
     * which invoke reads the slots.
     */
    public SwitchTask2(Float initial, TransitionAnimation transition, Float target, AnimationConfig spec) {
        this.kind = 0;
        this.first = initial;
        this.third = transition;
        this.second = target;
        this.fourth = spec;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Float initial = (Float) first;
                TransitionAnimation transition = (TransitionAnimation) third;
                Float target = (Float) second;
                AnimationConfig spec = (AnimationConfig) fourth;
                // Resets only when start or target differs, so repeated calls with the same values
                // leave a running animation alone; Float.equals compares boxed values, so 0.0f and
                // -0.0f count as different.
                if (!initial.equals(transition.initialValue) || !target.equals(transition.targetValue)) {
                    transition.initialValue = initial;
                    transition.targetValue = target;
                    // The new animation is built from the spec, the float converter and both
                    // endpoints.
                    transition.animation = new TargetAnimation(spec, Base64Alphabet.FLOAT_CONVERTER, initial, target, null);
                    // Marks the owner as running and flags the transition as unfinished and
                    // waiting to start.
                    transition.owner.isRunning.setValue(Boolean.TRUE);
                    transition.finished = false;
                    transition.needsStart = true;
                }
                break;
            case 1:
                BottomSheetState drawerState = (BottomSheetState) first;
                // Slots map in order: second to onExpanded, third to onPartiallyExpanded and
                // fourth to onHidden.
                drawerState.onExpanded = (SheetCallback) second;
                drawerState.onPartiallyExpanded = (SheetCallback) third;
                drawerState.onHidden = (SheetCallback) fourth;
                return unit;
            case 2:
                BottomSheetState navDrawerState = (BottomSheetState) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                SheetShape shape = (SheetShape) third;
                Function0 supplier = (Function0) fourth;
                // If the sheet is expanded and has a partially expanded anchor, one coroutine runs
                // with the shape and one with the sheet, and supplier is not used.
                if ((SheetPosition) navDrawerState.swipeState.currentValue.getValue() == SheetPosition.Expanded) {
                    SheetAnchors anchors = navDrawerState.swipeState.getAnchors();
                    if (anchors.anchorMap.containsKey(SheetPosition.PartiallyExpanded)) {
                        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiSuspendLambda(shape, null, 12));
                        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SheetLambda(navDrawerState, null, 0));
                        break;
                    }
                }
                // Otherwise a single sheet coroutine runs, and supplier is handed to a completion
                // callback attached to that job.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SheetLambda(navDrawerState, null, 1))
                        .invokeOnCompletion(new CompletionCallback(supplier, 0));
                break;
            default:
                File file = (File) first;
                Function0 prepareCallback = (Function0) second;
                Context context = (Context) third;
                Function0 shareCallback = (Function0) fourth;
                // shareFileThenFinish returns nothing, so this branch also returns the unit value.
                NoteLogHandler.shareFileThenFinish(file, prepareCallback, context, shareCallback);
                return unit;
        }
        return unit;
    }

    public SwitchTask2(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
