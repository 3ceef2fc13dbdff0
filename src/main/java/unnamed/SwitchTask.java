/*
 * Packs many unrelated zero-argument callbacks into one `Function0`: `kind` picks a branch and
 * `first`/`second` hold the two captured values that branch casts back. Most branches run a side
 * effect and return `Unit`, while some return a value such as a list, descriptor, offset or map.
 * Branches cover activity finishing, state updates, app startup in `AppActivity` (kind 6), text
 * transforms, a slot-table search (kind 13), serial descriptor building (kinds 17 and 22) and
 * trimming a back stack under a lock (kind 28). No state is shared between branches beyond what
 * the captured objects reference.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.navigation.Home;
import cn.norvavio.ainote.navigation.Login;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.moffice.main.sign.KeystoreEcdsaSignHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonNames;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonException;
import kotlinx.serialization.json.Json;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A single instance is immutable and runs the same branch on every call, since `kind`, `first` and
 * `second` are final.
 */
public final class SwitchTask implements Function0 {
    /**
     * Selects the switch branch; the values in `first` and `second` must have the types that
     * branch casts to, or `invoke` throws `ClassCastException`.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Always sets kind 28, so `invoke` trims the given store's entries at the given entry; the
     * boolean argument is not stored.
     */
    public SwitchTask(BackStackStore backStackStore, BackStackEntry backStackEntry, boolean z) {
        this.kind = 28;
        this.first = backStackStore;
        this.second = backStackEntry;
    }

    public SwitchTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((EventDispatcher) this.first).dispatch(((EventPayload) this.second).value);
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) this.first;
                Context context = (Context) this.second;
                function0.invoke();
                // A non-Activity context, such as an application context, only runs the callback;
                // an Activity also finishes every activity in its task.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    activity.finishAffinity();
                }
                return Unit.INSTANCE;
            case 2:
                Context context2 = (Context) this.first;
                MutableState lazyValue2 = (MutableState) this.second;
                // The dereference fails fast with `NullPointerException` if the context is null,
                // before the flag is set.
                context2.getClass();
                lazyValue2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                ((Frame) this.first).value = ((Function0) this.second).invoke();
                return Unit.INSTANCE;
            case 4:
                ((EventSink) this.first).dispatch(this.second);
                return Unit.INSTANCE;
            case 5:
                ComponentRegistry componentRegistry = (ComponentRegistry) this.first;
                Application application = (Application) this.second;
                // Provider, helper and listener are assigned before the four components are
                // registered.
                componentRegistry.componentProvider = new StartupLogger(27);
                componentRegistry.serviceHelper = new ApmInitializer(application, false);
                componentRegistry.listener = new InitState(2);
                componentRegistry.registerComponent(new CrashComponent());
                componentRegistry.registerComponent(new NativeCrashComponent());
                componentRegistry.registerComponent(new ActivityComponent());
                componentRegistry.registerComponent(new ApmAnrComponent());
                return Unit.INSTANCE;
            case 6:
                Unit unit = Unit.INSTANCE;
                AppActivity appActivity = (AppActivity) this.first;
                Bundle bundle3 = (Bundle) this.second;
                boolean z2 = AppActivity.skipStartupAnimation;
                // Orientation comes from an integer resource, so it can differ per device
                // configuration.
                appActivity.setRequestedOrientation(appActivity.getResources().getInteger(R.integer.screen_orientation));
                int i = Build.VERSION.SDK_INT;
                // On API 31 and above the `StatusBarThemeHelper` subclass is used; older versions
                // use the base `MultiRoleHelper`.
                MultiRoleHelper multiRoleHelper = i >= 31 ? new StatusBarThemeHelper(appActivity) : new MultiRoleHelper(appActivity);
                multiRoleHelper.applyActivityTheme();
                // Saved navigation state is discarded for a share-import launch, or once after a
                // crash restart, because `getAndSet(false)` clears the flag for later creations.
                if (bundle3 != null) {
                    if (appActivity.getIntent().getBooleanExtra("extra_from_share_import", false)) {
                        Logger3.logInfo("AppActivity", "Share import launch discards saved navigation state");
                        bundle3 = null;
                    } else if (CrashGuard.restartPending.getAndSet(false)) {
                        Logger3.logVerbose("AppActivity", "Crash restart detected, discarding saved state to force clean navigation");
                        bundle3 = null;
                    }
                }
                AppHelpers.applyTheme(appActivity, (AppTheme) ThemeManager.themeState.getValue());
                // Runs after the theme is applied and after the bundle may have been nulled, so a
                // discarded state restores nothing.
                appActivity.restoreNavigationState(bundle3);
                multiRoleHelper.attachPreDrawListener(new MultiListenerAdapter(appActivity));
                appActivity.getIntent();
                Intent intent = appActivity.getIntent();
                intent.getClass();
                appActivity.handleIntent(intent);
                Intent intent2 = appActivity.getIntent();
                intent2.getClass();
                // Removing the extra after handling means later reads of this same intent no
                // longer trigger another import.
                if (intent2.getBooleanExtra("extra_from_share_import", false)) {
                    intent2.removeExtra("extra_from_share_import");
                    ShareImportHandler.INSTANCE.handle(unit);
                }
                boolean booleanExtra2 = appActivity.getIntent().getBooleanExtra("extra_from_login", false);
                boolean booleanExtra3 = appActivity.getIntent().getBooleanExtra("extra_navigate_to_login", false);
                // The shared default state is cleared unless this launch comes from login or asks
                // to navigate to login.
                if (!booleanExtra2 && !booleanExtra3) {
                    StateHolder.defaultState.setValue(null);
                }
                Object home;
                // Priority order is explicit login navigation, then returning from login
                // (`Home(true)`), then logged in (`Home(false)`), else `Login(false)`; for
                // example, with no extras and no login the destination is `Login(false)`.
                if (appActivity.getIntent().getBooleanExtra("extra_navigate_to_login", false)) {
                    boolean booleanExtra = appActivity.getIntent().getBooleanExtra("extra_login_add_account", false);
                    home = new Login(booleanExtra);
                } else if (booleanExtra2) {
                    home = new Home(true);
                } else if (AppHelpers.isLoggedIn()) {
                    home = new Home(false);
                } else {
                    home = new Login(false);
                }
                boolean isTabletMode = ColorUtils.isTabletMode(appActivity);
                // The skip flag only applies to a single launch.
                boolean skipAnimation = AppActivity.skipStartupAnimation;
                AppActivity.skipStartupAnimation = false;
                // The animation runs only when it is not skipped, the destination is not `Login`,
                // the launch is not from login, and the device is in tablet mode; for example, a
                // phone always gets false.
                appActivity.startupAnimationEnabled = (skipAnimation || (home instanceof Login) || booleanExtra2 || !isTabletMode) ? false : true;
                // Without the animation, the launch start is recorded in milliseconds (nanoTime
                // divided by 1,000,000), and only if no start was recorded yet.
                if (!appActivity.startupAnimationEnabled && LaunchTimer.startMillis == 0) {
                    LaunchTimer.startMillis = System.nanoTime() / 1000000;
                }
                // Returning from login sets the window background and suppresses the transition,
                // through the helper on API 34 and above and `overridePendingTransition(0, 0)`
                // below that.
                if (booleanExtra2) {
                    appActivity.getWindow().setBackgroundDrawableResource(R.color.app_window_background);
                    if (i >= 34) {
                        ActivityTransitions.overrideTransition(appActivity, 0);
                    } else {
                        appActivity.overridePendingTransition(0, 0);
                    }
                }
                ColdStartTracer.traceColdStart("cs.activity.setContent", new ContentSetup(appActivity, isTabletMode, home));
                return unit;
            case 7:
                Activity appActivity2 = (AppActivity) this.first;
                MutableState lazyValue22 = (MutableState) this.second;
                boolean z3 = AppActivity.skipStartupAnimation;
                Application application2 = appActivity2.getApplication();
                application2.getClass();
                AINoteApplication aINoteApplication = (AINoteApplication) application2;
                // `commit` writes the consent synchronously before the application initializes,
                // and the state flips to true only after both steps.
                JsonHelper.getPrefs(aINoteApplication).edit().putString("privacy_consent_gate_state", "granted").commit();
                aINoteApplication.initialize();
                lazyValue22.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                ContentMeasurer contentMeasurer = (ContentMeasurer) this.first;
                LayoutDrawScope contentDrawScope = (LayoutDrawScope) this.second;
                // Recomputes the outline from the current draw size, the layout direction and the
                // draw scope, so it follows size changes.
                contentMeasurer.outline = contentMeasurer.shape.createOutline(contentDrawScope.drawScope.getSize(), contentDrawScope.getLayoutDirection(), contentDrawScope);
                return Unit.INSTANCE;
            case 9:
                TextStyleState textStyleState = (TextStyleState) this.first;
                MutableState lazyValue23 = (MutableState) this.second;
                // The state is written only when the selection or the composition differs, which
                // avoids writes that would trigger recomposition with equal values.
                if (!PackedTextRange.isSame(textStyleState.selection, ((TextStyleState) lazyValue23.getValue()).selection) || !EqualityUtils.isEqual(textStyleState.composition, ((TextStyleState) lazyValue23.getValue()).composition)) {
                    lazyValue23.setValue(textStyleState);
                }
                return Unit.INSTANCE;
            case 10:
                TextTransformer transformer = (TextTransformer) this.first;
                AnnotatedText fallback = (AnnotatedText) this.second;
                // A null transformer returns the fallback. Otherwise the transforms are applied in
                // list order to a builder scope, the result is cached back on the transformer, and
                // it is returned unless null.
                if (transformer != null) {
                    TransformList transforms = transformer.transforms;
                    boolean empty = transforms.isEmpty();
                    AnnotatedText text = transformer.text;
                    if (!empty) {
                        TextBuilderScope builderScope = new TextBuilderScope(text);
                        int size = transforms.size();
                        for (int k = 0; k < size; k++) {
                            ((Function1) transforms.get(k)).invoke(builderScope);
                        }
                        text = builderScope.text;
                    }
                    transformer.text = text;
                    if (text != null) {
                        fallback = text;
                    }
                }
                return fallback;
            case 11:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
                ActionSource actionSource = (ActionSource) this.second;
                // The coroutine is launched without waiting, and `true` is returned at once.
                BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DefaultDispatchLambda(actionSource, null, 0));
                return Boolean.TRUE;
            case 12:
                return CollectionHelpers.listOf(new Pair((ProducerSource) this.first, (KClass) this.second));
            case 13:
                ScopedSource scopedSource = (ScopedSource) this.first;
                Object target = this.second;
                SlotComposer composer = scopedSource.composer;
                SlotTable slotTable = composer.slotTable;
                Collection list = EmptyList.INSTANCE;
                // Returns an empty list when source info is disabled. Otherwise it scans groups in
                // order for the first node or slot equal to the target by identity, or a `Marker`
                // whose key is the target, checking a group's node before its slots.
                if (composer.sourceInfoEnabled) {
                    SlotLocation slotLocation = null;
                    SlotReader reader = slotTable.openReader();
                    try {
                        int i3;
                        loop0:
                        for (int i2 = 0; i2 < slotTable.groupsSize; i2 = i3) {
                            nodeCheck:
                            {
                                if (reader.isNode(i2)) {
                                    Object n = reader.node(i2);
                                    if (n != target) {
                                        Marker marker = n instanceof Marker ? (Marker) n : null;
                                        if ((marker != null ? marker.key : null) != target) {
                                            break nodeCheck;
                                        }
                                    }
                                    slotLocation = new SlotLocation(i2, null);
                                    break;
                                }
                            }
                            int[] groups = reader.groups;
                            int b4 = SlotGroups.slotAnchor(groups, i2);
                            i3 = i2 + 1;
                            // The slot count is the next group's value at `groups[i3*5+4]` (or
                            // `slotsSize` for the last group) minus this group's anchor; for
                            // example, an anchor of 10 and a next value of 13 give 3 slots.
                            int i4 = (i3 < reader.groupsSize ? groups[(i3 * 5) + 4] : reader.slotsSize) - b4;
                            for (int i5 = 0; i5 < i4; i5++) {
                                Object h = reader.slot(i2, i5);
                                if (h != target) {
                                    Marker marker2 = h instanceof Marker ? (Marker) h : null;
                                    if ((marker2 != null ? marker2.key : null) != target) {
                                        continue;
                                    }
                                }
                                slotLocation = new SlotLocation(i2, Integer.valueOf(i5));
                                break loop0;
                            }
                        }
                    } finally {
                        // The reader is closed even when the scan throws.
                        reader.close();
                    }
                    if (slotLocation != null) {
                        int i6 = slotLocation.group;
                        Integer num = slotLocation.index;
                        if (composer.sourceInfoEnabled) {
                            SlotReader c2 = slotTable.openReader();
                            try {
                                list = SlotQueries.collectAt(c2, i6, num);
                            } finally {
                                c2.close();
                            }
                        }
                        // Source info is appended only when the target was found; a miss returns
                        // the empty list.
                        list = CollectionUtils.plusAll(list, composer.collectSourceInfo());
                    }
                }
                return list;
            case 14:
                // The coordinates are fetched lazily from the supplier on each call, then resolved
                // and rounded into an `Offset`.
                long position = OffsetMath.round(((PositionResolver) this.first).resolve((LayoutCoordinates) ((Function0) this.second).invoke()));
                return new Offset(position);
            case 15:
                EventQueue eventQueue = (EventQueue) this.first;
                Event event = (Event) this.second;
                eventQueue.queue.enqueue(event);
                return Unit.INSTANCE;
            case 16:
                ((BackStackController) this.first).popEntry((BackStackEntry) this.second, false);
                return Unit.INSTANCE;
            case 17:
                EnumSource enumSource = (EnumSource) this.first;
                String str = (String) this.second;
                // One element is added per enum constant in declaration order, named by `name()`,
                // and none is optional.
                PluginGeneratedSerialDescriptor enumSerialDescriptor = new EnumDescriptor(str, enumSource.values.length);
                for (Enum r3 : enumSource.values) {
                    enumSerialDescriptor.addElement(r3.name(), false);
                }
                return enumSerialDescriptor;
            case 18:
                ((Frame) this.first).value = Closeables.decode((ReadSource) this.second, ReadSource.defaults);
                return Unit.INSTANCE;
            case 19:
                Function0 function02 = (Function0) this.first;
                Function0 function03 = (Function0) this.second;
                // The two callbacks run in order; if the first throws, the second does not run.
                function02.invoke();
                function03.invoke();
                return Unit.INSTANCE;
            case 20:
                Function0 function04 = (Function0) this.first;
                Activity activity2 = (AppActivity) this.second;
                function04.invoke();
                // A null activity only runs the callback.
                if (activity2 != null) {
                    activity2.finishAffinity();
                }
                return Unit.INSTANCE;
            case 21:
                Function0 function05 = (Function0) this.first;
                MutableState lazyValue24 = (MutableState) this.second;
                function05.invoke();
                DrawerUiState drawerUiState = (DrawerUiState) lazyValue24.getValue();
                // A state that is loading or holds an error is replaced by a copy from
                // `DrawerUiState.copy`; any other state is written back unchanged.
                if (drawerUiState.loading || drawerUiState.error != null) {
                    drawerUiState = DrawerUiState.copy(drawerUiState, 1);
                }
                lazyValue24.setValue(drawerUiState);
                return Unit.INSTANCE;
            case 22:
                SerialDescriptor typeDescriptor = (SerialDescriptor) this.first;
                Json jsonCodec = (Json) this.second;
                // Builds a map from each alternative JSON name to its element index, after
                // `validate` checks the descriptor against the codec.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                JsonNamingStrategy strategy = jsonCodec.getConfiguration().getNamingStrategy();
                NamingSchemaKt.validate(jsonCodec, typeDescriptor);
                int f = typeDescriptor.getElementsCount();
                for (int i7 = 0; i7 < f; i7++) {
                    Iterable i8 = typeDescriptor.getElementAnnotations(i7);
                    ArrayList arrayList = new ArrayList();
                    for (Object next2 : i8) {
                        if (next2 instanceof JsonNames) {
                            arrayList.add(next2);
                        }
                    }
                    // An element counts only when it carries exactly one `JsonNames` annotation;
                    // zero or several yield null and the element is skipped.
                    Object single = arrayList.size() == 1 ? arrayList.get(0) : null;
                    JsonNames namedAnnotation = single instanceof JsonNames ? (JsonNames) single : null;
                    if (namedAnnotation != null) {
                        String[] value = namedAnnotation.names();
                        if (value != null) {
                            for (String str2 : value) {
                                String str3 = EqualityUtils.isEqual(typeDescriptor.getKind(), SerialKind.ENUM.INSTANCE) ? "enum value" : "property";
                                // A name already mapped throws, naming both elements; for example,
                                // `a` on element 0 and again on element 2 throws at element 2. A
                                // name repeated within one element also throws.
                                if (linkedHashMap.containsKey(str2)) {
                                    StringBuilder sb = new StringBuilder("The suggested name '");
                                    sb.append(str2);
                                    sb.append("' for ");
                                    sb.append(str3);
                                    sb.append(' ');
                                    sb.append(typeDescriptor.getElementName(i7));
                                    sb.append(" is already one of the names for ");
                                    sb.append(str3);
                                    sb.append(' ');
                                    sb.append(typeDescriptor.getElementName(((Number) MapUtils.getOrThrow(str2, linkedHashMap)).intValue()));
                                    sb.append(" in ");
                                    sb.append(typeDescriptor);
                                    throw new JsonException(sb.toString());
                                }
                                linkedHashMap.put(str2, Integer.valueOf(i7));
                            }
                        }
                    }
                }
                // When no alternative names exist, the shared empty map is returned instead of the
                // new `LinkedHashMap`.
                return linkedHashMap.isEmpty() ? MapsKt.emptyMap() : linkedHashMap;
            case 23:
                return ((KeystoreEcdsaSignHelper.Companion) null).createKeystoreKeyPair((Context) this.first, (String) this.second);
            case 24:
                return new MapSource((MapProvider) this.first, MapsKt.emptyMap(), (Loader) this.second);
            case 25:
                SheetScaffoldState drawerState = (SheetScaffoldState) this.first;
                CoroutineScope coroutineScope3 = (CoroutineScope) this.second;
                // The animation is launched only when the sheet has a `PartiallyExpanded` anchor,
                // yet `true` is returned either way.
                if (((Boolean) drawerState.sheetState.anchoredState.hasAnchor(BottomSheetValue.PartiallyExpanded)).booleanValue()) {
                    BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimateTask(drawerState, null, 7));
                }
                return Boolean.TRUE;
            case 26:
                ((Function1) this.first).invoke((SheetValue) this.second);
                return Unit.INSTANCE;
            case 27:
                KlarnaPaymentsBottomSheetLoadingError klarnaPaymentsBottomSheetLoadingError = (KlarnaPaymentsBottomSheetLoadingError) this.first;
                KlarnaPaymentsViewStates klarnaPaymentsViewStates = (KlarnaPaymentsViewStates) this.second;
                // Acts only when the view states are null or empty: while loading it sets the main
                // state, otherwise the data state, both to `MoreMethods`.
                if (CollectionHelpers.isNullOrEmpty(klarnaPaymentsViewStates)) {
                    if (((Boolean) klarnaPaymentsBottomSheetLoadingError.loadingState.getValue()).booleanValue()) {
                        klarnaPaymentsBottomSheetLoadingError.mainState.setValue(MenuValue.MoreMethods);
                    } else {
                        klarnaPaymentsBottomSheetLoadingError.dataState.setValue(SheetValue.MoreMethods);
                    }
                }
                return Unit.INSTANCE;
            case 28:
                BackStackStore backStackStore = (BackStackStore) this.first;
                BackStackEntry backStackEntry = (BackStackEntry) this.second;
                // Holding the store's lock keeps concurrent updates from interleaving with this
                // read-modify-write. If the entry is absent, every entry is kept.
                synchronized (backStackStore.lock) {
                    EntryFlow entries = backStackStore.entries;
                    Iterable current = (Iterable) entries.getValue();
                    // Keep every entry above the given one.
                    ArrayList kept = new ArrayList();
                    for (Object entry : current) {
                        if (EqualityUtils.isEqual((BackStackEntry) entry, backStackEntry)) {
                            break;
                        }
                        kept.add(entry);
                    }
                    entries.getClass();
                    entries.updateState(null, kept);
                }
                return Unit.INSTANCE;
            default:
                // Kinds without a case land here, including out-of-range values, building keyed
                // state named by `first` with the default kind, no child descriptors and a
                // resolver lambda.
                return AppHelpers.keyedState((String) this.first, DescriptorKinds.DEFAULT, new SerialDescriptor[0], new ResolverLambda(7, (Resolver) this.second));
        }
    }
}
