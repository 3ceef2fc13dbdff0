/*
 * Implements a one-argument function whose work is chosen by kind: invoke switches on it, casts
 * capture1, capture2 and the argument p0 to the types that branch expects, and runs only that
 * branch. Branches include ones that take a DisposableEffectScope and return a ChildBridge or
 * ReleaseTask, placement and draw blocks, and handlers that take a Throwable. Most return Unit,
 * while kind 8 returns a string, 13 the signing result and 15 a new MapSource. A capture of the
 * wrong type for its kind fails with ClassCastException only when invoke runs, and bare getClass()
 * calls act as null checks that throw before later steps.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import androidx.compose.runtime.MutableState;
import cn.norvavio.moffice.main.api.change.ChangeAccountLoginCore;
import cn.norvavio.moffice.main.sign.KeystoreEcdsaSignHelper;

import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import kotlinx.serialization.KSerializer;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import androidx.collection.MutableScatterSet;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.internal.Ref;
import kotlin.text.MatchResult;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.Recomposer;

// Runs one of several captured callbacks, selected by kind.
public final class SwitchFunction implements Function1 {
    /**
     * Set at construction and never changed. Values 0 to 28 have their own case; any other value,
     * negative ones included, runs the default drag branch.
     */
    public final int kind;
    /**
     * First captured value. Its type depends on kind, for example a CoroutineScope for kind 0 and
     * a Context for kind 9.
     */
    public final Object capture1;
    /**
     * Second captured value. Kinds 26 and 27 test it for null, and kind 14 uses it as an untyped
     * key.
     */
    public final Object capture2;

    public SwitchFunction(int kind, Object c1, Object c2) {
        super();
        this.kind = kind;
        this.capture1 = c1;
        this.capture2 = c2;
    }

    /**
     * The argument's type is also fixed by kind: a MatchResult for 8, a KeyPair for 13, a Map for
     * 15 and a PlacementScope for 16, 23 and 24.
     */
    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.capture1;
                ey0 event = (ey0) p0;
                ro3 state = (ro3) this.capture2;
                // launch returns without waiting, so invoke returns Unit while the
                // SelectionRunnable built from the event and state runs in the captured scope with
                // the default start.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionRunnable(event, state, null, 6));
                return Unit.INSTANCE;
            }
            case 1: {
                AndroidPath source = (AndroidPath) this.capture1;
                Brush spec = (Brush) this.capture2;
                LayoutNodeDrawScope drawScope = (LayoutNodeDrawScope) p0;
                // drawContent() runs before drawing. Cases 1 and 2 differ only in the source passed to
                // DrawScope.drawPath.
                drawScope.drawContent();
                DrawScope.drawPath(drawScope, source, spec, 0f, null, 60);
                return Unit.INSTANCE;
            }
            case 2: {
                GenericOutline holder = (GenericOutline) this.capture1;
                Brush spec = (Brush) this.capture2;
                LayoutNodeDrawScope drawScope = (LayoutNodeDrawScope) p0;
                drawScope.drawContent();
                DrawScope.drawPath(drawScope, holder.path, spec, 0f, null, 60);
                return Unit.INSTANCE;
            }
            case 3: {
                EmptyStrongMemoryCache owner = (EmptyStrongMemoryCache) this.capture1;
                Throwable cause = (Throwable) p0;
                BringIntoViewRequest request = (BringIntoViewRequest) this.capture2;
                // The cause argument is never read. The request leaves owner.requests on any
                // completion, with or without a Throwable.
                owner.requests.remove(request);
                return Unit.INSTANCE;
            }
            case 4: {
                AnchoredDraggableNode target = (AnchoredDraggableNode) this.capture1;
                OrientedScrollNode node = (OrientedScrollNode) this.capture2;
                long scaled = PackedOffset.times(1.0F, ((BoxedVelocity) p0).packedValue);
                Orientation orientation = node.orientation;
                ScrollableDefaults defaults = ScrollableDefaultsHolder.INSTANCE;
                // The packed halves are read as float bits: Vertical takes the low 32 bits and any
                // other orientation the high 32. A value whose high half holds 3.0 and low half
                // 4.0 therefore yields 4.0 for Vertical and 3.0 otherwise.
                float delta = Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? scaled & 0xFFFFFFFFL : scaled >> 32));
                DraggableState state = target.state;
                // newOffsetForDelta reads the state before DragOffsetWriter writes its result into
                // the same state's offset.
                DragOffsetWriter.write(state.offset, state.newOffsetForDelta(delta));
                return Unit.INSTANCE;
            }
            case 5: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.capture1;
                LifecycleEventHandler handler = (LifecycleEventHandler) this.capture2;
                ((DisposableEffectScope) p0).getClass();
                // The observer wraps the captured handler and is added to the owner's lifecycle at
                // effect start. The returned ChildBridge holds the same owner and observer
                // instances for the dispose side.
                EffectLifecycleObserver observer = new EffectLifecycleObserver(0, handler);
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new ChildBridge(3, lifecycleOwner, observer);
            }
            case 6: {
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.capture1;
                Throwable cause = (Throwable) p0;
                Interaction node = (Interaction) this.capture2;
                // tryEmit does not suspend, which suits a completion callback. Its Boolean result
                // is not checked, and the cause is ignored.
                interactionSource.tryEmit(node);
                return Unit.INSTANCE;
            }
            case 7: {
                HandlerContext handlerContext = (HandlerContext) this.capture1;
                Throwable cause = (Throwable) p0;
                SaveTask saveTask = (SaveTask) this.capture2;
                // Removes the saveTask on completion, whatever the cause. Handler.removeCallbacks
                // does nothing if the task is no longer queued.
                handlerContext.handler.removeCallbacks(saveTask);
                return Unit.INSTANCE;
            }
            case 8: {
                Ref.IntRef start = (Ref.IntRef) this.capture1;
                Ref.IntRef end = (Ref.IntRef) this.capture2;
                MatchResult match = (MatchResult) p0;
                // A start.element of -1 means no match has been seen yet, so start comes from the first
                // match only. end moves to one past getRange().getLast() on every match. Example: matches
                // spanning 2 to 4 and 7 to 9 give start 2 and end 10.
                if (start.element == -1) {
                    start.element = match.getRange().getFirst();
                }
                end.element = match.getRange().getLast() + 1;
                return "";
            }
            case 9: {
                Context context = (Context) this.capture1;
                MutableState state = (MutableState) this.capture2;
                ((DisposableEffectScope) p0).getClass();
                MicAvailabilityMonitor micAvailabilityMonitor = MicAvailabilityMonitor.INSTANCE;
                FileChooserHandler fileChooserHandler = new FileChooserHandler(state, 6);
                context.getClass();
                Context applicationContext = context.getApplicationContext();
                // The lookup goes through the application context. The getClass() call after it
                // throws if the service comes back null, before the cast to AudioManager.
                Object systemService = applicationContext.getSystemService("audio");
                systemService.getClass();
                AudioManager audioManager = (AudioManager) systemService;
                // The static fields are assigned first and are overwritten by each later attach.
                // state is then computed with a null argument, before any callback is registered.
                MicAvailabilityMonitor.appContext = applicationContext;
                MicAvailabilityMonitor.audioManager = audioManager;
                MicAvailabilityMonitor.listener = fileChooserHandler;
                MicAvailabilityMonitor.state = MicAvailabilityMonitor.computeState(null);
                // Recording callbacks are delivered on MicAvailabilityMonitor.mainHandler. A phone
                // state listener is registered right after, on the application context.
                audioManager.registerAudioRecordingCallback(MicAvailabilityMonitor.audioRecordingCallback, MicAvailabilityMonitor.mainHandler);
                MicAvailabilityMonitor.registerPhoneStateListener(applicationContext);
                AvailabilityResult availabilityResult = MicAvailabilityMonitor.state;
                int mode = audioManager.getMode();
                // Logs the state computed above together with the AudioManager mode at attach
                // time.
                Logger3.log("MicAvailabilityMonitor", "[attach] initial=" + availabilityResult + " mode=" + mode);
                return new ReleaseTask(3);
            }
            case 10: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.capture1;
                Context context = (Context) this.capture2;
                ((DisposableEffectScope) p0).getClass();
                // Same registration as kind 5, except that the observer is built from the Context
                // rather than a handler.
                EffectLifecycleObserver observer = new EffectLifecycleObserver(1, context);
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new ChildBridge(4, lifecycleOwner, observer);
            }
            case 11: {
                MutableState lazyValue = (MutableState) this.capture1;
                MutableState pendingValue = (MutableState) this.capture2;
                // The value's copy built from the new string is stored first. Only afterwards is
                // pendingValue set to null.
                lazyValue.setValue(((TextFieldValue) lazyValue.getValue()).copy((String) p0));
                pendingValue.setValue(null);
                return Unit.INSTANCE;
            }
            case 12: {
                ActiveEntryRegistry registry = (ActiveEntryRegistry) this.capture1;
                ActiveEntry entry = (ActiveEntry) this.capture2;
                DisposableEffectScope scope = (DisposableEffectScope) p0;
                // The entry is registered before hasEntries becomes true. The flag is written on
                // every call, even when entries already existed.
                registry.entries.register(entry);
                registry.hasEntries.setValue(Boolean.TRUE);
                return new ChildBridge(6, registry, entry);
            }
            case 13: {
                // Both JSON objects are fixed at construction, while the KeyPair arrives with each
                // call. The helper's result is returned unchanged.
                return KeystoreEcdsaSignHelper.Companion.signJwtWithPayloadAndPair((JSONObject) this.capture1, (JSONObject) this.capture2, (KeyPair) p0);
            }
            case 14: {
                MapSource mutableMap = (MapSource) this.capture1;
                DisposableEffectScope scope = (DisposableEffectScope) p0;
                Object key = this.capture2;
                // The key joins activeKeys when the effect starts. The returned bridge keeps the
                // map and that same key.
                mutableMap.activeKeys.add(key);
                return new ChildBridge(7, mutableMap, key);
            }
            case 15: {
                ArgumentStore argumentStore = (ArgumentStore) this.capture1;
                MapSourceLoader spec = (MapSourceLoader) this.capture2;
                Map map = (Map) p0;
                // Builds a new MapSource on every call from the store, the incoming map and the
                // loader. Nothing is reused between calls.
                return new MapSource(argumentStore, map, spec);
            }
            case 16: {
                List list = (List) this.capture1;
                TextMeasurePolicy layout = (TextMeasurePolicy) this.capture2;
                PlacementScope scope = (PlacementScope) p0;
                ArrayList placements = ComposeUiHelpers.measureWithTextRangeMeasureConstraints(list, layout.shouldMeasureLinks);
                // A null result from the measure places nothing. A pair without an offset supplier is
                // placed at offset 0.
                if (placements != null) {
                    int size = placements.size();
                    for (int index = 0; index < size; index++) {
                        Pair envelopePair = (Pair) placements.get(index);
                        Placeable placeable = (Placeable) envelopePair.getFirst();
                        Function0 offsetSupplier = (Function0) envelopePair.getSecond();
                        // Offset suppliers are invoked here, during placement rather than during
                        // measuring, so their values are read when this block executes.
                        PlacementScope.placeRelative(scope, placeable, offsetSupplier != null ? ((IntOffset) offsetSupplier.invoke()).packed : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
            case 17: {
                KSerializer keySerializer = (KSerializer) this.capture1;
                KSerializer valueSerializer = (KSerializer) this.capture2;
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) p0;
                builder.getClass();
                // Elements are declared key first, then value, both required and with no
                // annotations, which gives them descriptor indexes 0 and 1.
                builder.element("key", keySerializer.getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("value", valueSerializer.getDescriptor(), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            }
            case 18: {
                SheetState holder = (SheetState) this.capture1;
                Animatable fraction = (Animatable) this.capture2;
                GraphicsLayerScope layer = (GraphicsLayerScope) p0;
                float offset = holder.anchoredDraggableState.offset.floatValue();
                // Height is read from the low 32 bits of layer.size. The block is skipped for a NaN
                // offset or height and for zero height, which would divide by zero. Pivot y is
                // (offset + height) / height, so offset 20 and height 80 give 1.25.
                float height = Float.intBitsToFloat((int) (layer.size & 0xFFFFFFFFL));
                if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0f) {
                    // progress is the Animatable's current value, read through Number.
                    float progress = ((Number) fraction.getValue()).floatValue();
                    layer.setScaleX(ModalBottomSheetKt.calculatePredictiveBackScaleX(layer, progress));
                    layer.setScaleY(ModalBottomSheetKt.calculatePredictiveBackScaleY(layer, progress));
                    layer.setTransformOrigin(HexCodec.packFloats(0.5f, (offset + height) / height));
                }
                return Unit.INSTANCE;
            }
            case 19: {
                String scenario = (String) this.capture1;
                Function0 whenNotSupportedMsg = (Function0) this.capture2;
                PropertyMap capabilities = (PropertyMap) p0;
                ObservableListener[] properties = PropertyKeys.listeners;
                PropertyKey propertyKey = PropertyKeyTable.traversalIndex;
                ObservableListener property = PropertyKeys.listeners[10];
                // Sets the traversal index to 1 and the content description to scenario before the
                // click action is installed.
                capabilities.set(propertyKey, 1.0F);
                PropertyKeys.setContentDescription(capabilities, scenario);
                DelegatingThunk thunk = new DelegatingThunk(whenNotSupportedMsg, 2);
                // The click action has a null label and runs whenNotSupportedMsg through a
                // DelegatingThunk.
                capabilities.set(SemanticsActions.onClick, new LabeledValue(null, thunk));
                return Unit.INSTANCE;
            }
            case 20: {
                NavDestination destination = (NavDestination) this.capture1;
                NavGraphState navGraphState = ((SettingsNavigator) this.capture2).state;
                NavOptionsBuilder changedDestination = (NavOptionsBuilder) p0;
                changedDestination.getClass();
                AnimBuilder nested = changedDestination.anim;
                // Cleared on every call, even when destination is not a NavGraphDestination or when an ancestor
                // matches.
                nested.enterAnim = 0;
                nested.exitAnim = 0;
                if (destination instanceof NavGraphDestination) {
                    Iterator hierarchy = NavigationHelpers.hierarchy(destination).iterator();
                    // Walks the destination's hierarchy. An ancestor matching the current
                    // destination's parent stops the walk with no further change. Only when none
                    // matches is the last sequence entry applied and inclusive and saveState set.
                    while (true) {
                        if (!hierarchy.hasNext()) {
                            // The sequence begins at the graph and steps through ElementFormatter.
                            // Only its last element is kept, and that element's impl.id becomes
                            // the popUpTo target.
                            Iterator entries = SequencesKt.generateSequence(navGraphState.getGraph(), new ElementFormatter(13)).iterator();
                            if (entries.hasNext()) {
                                Object last = entries.next();
                                while (entries.hasNext()) {
                                    last = entries.next();
                                }
                                changedDestination.popUpTo(((NavDestination) last).impl.id);
                                changedDestination.inclusive = false;
                                changedDestination.saveState = true;
                                break;
                            } else {
                                // An empty sequence goes to throwNoSuchElement with "Sequence is
                                // empty." and sets no popUpTo.
                                ThrowHelper.throwNoSuchElement("Sequence is empty.");
                                return null;
                            }
                        } else {
                            NavDestination parent = (NavDestination) hierarchy.next();
                            NavDestination current = navGraphState.getCurrentDestination();
                            // When there is no current destination, the parent is compared against
                            // null.
                            if (StringUtils2.areEqual(parent, current != null ? current.parent : null)) {
                                break;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 21: {
                State owner = (State) this.capture1;
                ComposeNavigator handle = (ComposeNavigator) this.capture2;
                DisposableEffectScope scope = (DisposableEffectScope) p0;
                // Does no work at effect start. The state and navigator only go into the returned
                // bridge.
                return new ChildBridge(8, owner, handle);
            }
            case 22: {
                SettingsNavigator settingsNavigator = (SettingsNavigator) this.capture1;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.capture2;
                DisposableEffectScope scope = (DisposableEffectScope) p0;
                settingsNavigator.getClass();
                lifecycleOwner.getClass();
                NavGraphState navGraphState = settingsNavigator.state;
                EffectLifecycleObserver observer = navGraphState.lifecycleObserver;
                // Only a changed owner moves the shared observer: it is removed from the previous
                // owner's lifecycle when there is one, then added to the new owner's. Repeated
                // calls with the same owner add nothing.
                if (!lifecycleOwner.equals(navGraphState.lifecycleOwner)) {
                    LifecycleOwner previousOwner = navGraphState.lifecycleOwner;
                    if (previousOwner != null) {
                        Lifecycle lifecycle = previousOwner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer);
                        }
                    }
                    navGraphState.lifecycleOwner = lifecycleOwner;
                    lifecycleOwner.getLifecycle().addObserver(observer);
                }
                return new ReleaseTask(8);
            }
            case 23: {
                OffsetPxNode node = (OffsetPxNode) this.capture1;
                Placeable placeable = (Placeable) this.capture2;
                PlacementScope scope = (PlacementScope) p0;
                // node.offset is invoked with the scope each time this placement block runs.
                long position = ((IntOffset) node.offset.invoke(scope)).packed;
                if (node.rtlAware) {
                    // position packs x in the high 32 bits and y in the low 32, so
                    // 0x0000000A_00000014 places at 10, 20. rtlAware chooses placeRelativeWithLayer over placeWithLayer.
                    PlacementScope.placeRelativeWithLayer(scope, placeable, (int) (position >> 32), (int) (position & 0xFFFFFFFFL));
                } else {
                    PlacementScope.placeWithLayer(scope, placeable, (int) (position >> 32), (int) (position & 0xFFFFFFFFL), null, 12);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                DpOffsetNode node = (DpOffsetNode) this.capture1;
                Placeable placeable = (Placeable) this.capture2;
                PlacementScope scope = (PlacementScope) p0;
                if (node.rtlAware) {
                    // x and y go through scope.roundToPx before placing; rtlAware picks placeRelative over place.
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y));
                } else {
                    PlacementScope.place(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y));
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ChangeAccountController changeAccountController = (ChangeAccountController) this.capture1;
                AiSettingViewModel viewModel = (AiSettingViewModel) this.capture2;
                String target = (String) p0;
                target.getClass();
                AccountSwitcher controller = viewModel.userInfoController;
                changeAccountController.getClass();
                controller.getClass();
                Logger3.log("ChangeAccountController", "[launch] target=" + target);
                // A fresh AtomicBoolean is made on each call and passed, with the switcher and
                // target, into the DispatchHolder callback. changeAccount then starts on a new
                // ChangeAccountLoginCore bound to the controller's host.
                AtomicBoolean guard = new AtomicBoolean(false);
                new ChangeAccountLoginCore(changeAccountController.host, new DispatchHolder(controller, guard, target, 6)).changeAccount(target);
                return Unit.INSTANCE;
            }
            case 26: {
                ControlledComposition composition = (ControlledComposition) this.capture1;
                MutableScatterSet storage = (MutableScatterSet) this.capture2;
                // The write is recorded on the composition first. A null storage only skips adding
                // the object to the set.
                composition.recordWriteOf(p0);
                if (storage != null) {
                    storage.add(p0);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                RecomposerInternals owner = (RecomposerInternals) this.capture1;
                Throwable cause = (Throwable) this.capture2;
                Throwable error = (Throwable) p0;
                // owner.closeCause and the ShutDown state are both written under owner.stateLock. Identity.addSuppressed runs
                // only for a non-null error that is not a CancellationException.
                synchronized (owner.stateLock) {
                    if (cause != null) {
                        if (error != null && !(error instanceof CancellationException)) {
                            Identity.addSuppressed(cause, error);
                        }
                    } else {
                        cause = null;
                    }
                    owner.closeCause = cause;
                    // Example: a cause that is an IllegalStateException and an error that is an
                    // IOException lead to Identity.addSuppressed being called with both before
                    // closeCause is set. A CancellationException error, or a null cause, skips
                    // that call.
                    owner.state.updateState(null, Recomposer.State.ShutDown);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                WebPermissionHelper webPermissionHelper = (WebPermissionHelper) this.capture1;
                ((DisposableEffectScope) p0).getClass();
                // Starts nothing here; the helper and the captured MutableState go straight into
                // the returned bridge.
                return new ChildBridge(9, webPermissionHelper, (MutableState) this.capture2);
            }
            default: {
                // Kinds outside 0 to 28 arrive here. The delta is passed to PackedOffset.copy with
                // 0 and an argument chosen by whether the node is Horizontal, and the result goes
                // to tracker.dragBy.
                DragTracker tracker = (DragTracker) this.capture1;
                long delta = ((BoxedVelocity) p0).packedValue;
                DraggableNode node = (DraggableNode) this.capture2;
                tracker.dragBy(1, node.orientation == Orientation.Horizontal ? PackedOffset.copy(delta, 0.0F, 1) : PackedOffset.copy(delta, 0.0F, 2));
                return Unit.INSTANCE;
            }
        }
    }
}
