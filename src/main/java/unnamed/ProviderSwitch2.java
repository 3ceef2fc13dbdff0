/*
 * Returns one value per kind, for use as a provider. The values include session handler instances,
 * serializers, the current time in milliseconds, a random UUID, the IO dispatcher, and callbacks
 * and a controller for a floating recording window. Some kinds build further ProviderSwitch2
 * instances, so kinds 17, 27, 28 and 29 are reached through objects made by kinds 23 and 25. Kind
 * 29, like every kind above 28, takes the default branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import cn.norvavio.ainote.core.telemetry.startup.HttpNode;
import cn.norvavio.ainote.core.telemetry.startup.NodeReportPayload;
import cn.norvavio.ainote.feature.entrycollect.NativeEntryConfigRoot;
import cn.norvavio.ainote.feature.entrycollect.NativeEntryPayload;
import cn.norvavio.ainote.feature.entrycollect.RawEntryJsonRoot;
import cn.norvavio.ainote.navigation.OpenSourceNotices;
import cn.norvavio.ainote.navigation.Profile;
import cn.norvavio.longofflinejni.bridge.NoteLogHandler;
import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ProviderSwitch2 implements ValueSource {
    public final int kind;

    public ProviderSwitch2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 13 to 16 all return Unit. Kinds 7 and 8 return the same serializer, and so do
        // kinds 6 and 22.
        switch (this.kind) {
            case 0:
                return ManagerSessionAndUserHandler.getInstance();
            case 1:
                return ManagerSessionAndUserHandler.getLoginSp2();
            case 2:
                DynamicCompositionLocal producer = ContentContainer.PRODUCER;
                return Boolean.FALSE;
            case 3:
                return DefaultValue.INSTANCE;
            case 4:
                return Long.valueOf(System.currentTimeMillis());
            case 5:
                return UUID.randomUUID();
            case 6:
                return BuiltinSerializersKt.ListSerializer(NativeEntryPayload.Companion.serializer());
            case 7:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 8:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 9:
                return new DefaultState();
            case 10:
                ModuleBuilder builder = new ModuleBuilder(0);
                ElementFormatter elementFormatter = new ElementFormatter(4);
                builder.register(Reflection.getOrCreateKotlinClass(ContextualType.class), elementFormatter);
                return builder.build();
            case 11:
                return EmptyConfig.INSTANCE;
            case 12:
                return BuiltinSerializersKt.ListSerializer(HttpNode.Companion.serializer());
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                ElementSerializer elementSerializer = new ElementSerializer();
                return new CollectionSerializer(elementSerializer);
            case 18:
                return OpenSourceNotices.createSerializer();
            case 19:
                return new DefaultEntry();
            case 20:
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                return Dispatchers.getIO();
            case 21:
                return Profile.createSerializer();
            case 22:
                return BuiltinSerializersKt.ListSerializer(NativeEntryPayload.Companion.serializer());
            case 23:
                // Each sorted primary entry adds one identical pair: a lazy provider of kind 17's
                // CollectionSerializer with the TargetType class. Three entries give three pairs,
                // and getClass() throws NullPointerException for a null entry.
                List entries = CollectionUtils.sortedWith((List) EntryRegistry.primaryEntries.getValue(), new EntryComparator(13));
                ArrayList arrayList = new ArrayList();
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    ((EntryType) entries.get(i)).getClass();
                    ProviderSwitch2 providerSwitch2 = new ProviderSwitch2(17);
                    arrayList.add(new Pair(new LazyProvider(providerSwitch2), Reflection.getOrCreateKotlinClass(TargetType.class)));
                }
                return arrayList;
            case 24:
                List entries2 = CollectionUtils.sortedWith((List) EntryRegistry.secondaryEntries.getValue(), new EntryComparator(14));
                ArrayList arrayList2 = new ArrayList();
                // Only an empty secondary list produces a result, the empty list; a non-empty one
                // goes to CoroutineErrors.unreachable.
                if (!(entries2.size() > 0)) {
                    return arrayList2;
                }
                entries2.get(0).getClass();
                CoroutineErrors.unreachable();
                return null;
            case 25:
                // The first three callbacks are kinds 27, 28 and 29 of this class, and the fourth
                // references RecordingConstants.hide.
                return new FloatingCallbacks(new ProviderSwitch2(27), new ProviderSwitch2(28), new ProviderSwitch2(29), new MultiStepTask(0, RecordingConstants.INSTANCE, RecordingConstants.class, "hide", "hide()V", 0, 0, 26));
            case 26:
                // The click handlers are bound to the FloatingCallbacks returned by
                // RecordingConstants.getCallbacks() when this controller is built, while position
                // changes go to RecordingConstants itself.
                return new FloatingWindowController(new MultiStepTask(0, RecordingConstants.getCallbacks(), FloatingCallbacks.class, "onFlagClicked", "onFlagClicked()Z", 0, 0, 27), new MultiStepTask(0, RecordingConstants.getCallbacks(), FloatingCallbacks.class, "onExpandClicked", "onExpandClicked()V", 0, 0, 28), new MultiStepTask(0, RecordingConstants.getCallbacks(), FloatingCallbacks.class, "onCompactClicked", "onCompactClicked()V", 0, 0, 29), new CallbackReference(0, RecordingConstants.getCallbacks(), FloatingCallbacks.class, "onCollapseClicked", "onCollapseClicked()V", 0, 0, 0), new PositionCallbackReference(4, RecordingConstants.INSTANCE, RecordingConstants.class, "onPositionChanged", "onPositionChanged(Landroid/content/Context;III)V", 0, 0));
            case 27:
                FloatingView floatingView = RecordingConstants.getWindowController().getView();
                if (floatingView != null) {
                    OffsetController offsetController = floatingView.offsetController;
                    // A running offset animation is cancelled first so it cannot move the view
                    // again after Y is reset to 0.
                    ValueAnimator valueAnimator = (ValueAnimator) offsetController.notifier.value;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    offsetController.setY(0);
                }
                return Unit.INSTANCE;
            case 28:
                RecordingConstants recordingConstants = RecordingConstants.INSTANCE;
                FloatingWindowController controller = RecordingConstants.getWindowController();
                View view = controller.getView();
                if (view != null) {
                    // Posting defers the work to the view's message queue; with no view, nothing
                    // happens.
                    view.post(new TaskRunnable2(12, controller));
                }
                return Unit.INSTANCE;
            default:
                RecordingConstants recordingConstants2 = RecordingConstants.INSTANCE;
                // Supplies the floating view's Context, or null while the controller has no view.
                View view2 = RecordingConstants.getWindowController().getView();
                if (view2 != null) {
                    return view2.getContext();
                }
                return null;
        }
    }
}
