/*
 * Serves three roles chosen by constructor, storing different types in the same six Object fields:
 * the int constructor with 3 builds loading HUD flows; any other int builds drawable id tables for
 * getTintList; the StartupLogger constructor wires server config requesters, a DataConfigManager
 * and two event dispatchers; the CoroutineScope constructor builds auth and busy flows with an
 * ApmReporter and a WaitScreenController. Each instance method casts the fields to one role's
 * types, so it belongs to that role only. Static helpers build tint lists, progress layer
 * drawables and color filters, and send the update service intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class DymicDataUpdater {
    /**
     * Typed Object because each constructor stores different types here; every cast in the methods
     * below assumes the matching constructor ran.
     */
    public final Object stateHolder;
    public final Object stateFlow;
    public final Object hudHolder;
    public final Object hudFlow;
    public final Object progressHolder;
    public final Object progressFlow;

    // Variant 3 holds flow state; any other variant holds tables of drawable ids.
    public DymicDataUpdater(int i) {
        switch (i) {
            case 3:
                // Starts false; tryBeginLoading moves it to true only from false, and clearHudFlag
                // sets it back.
                MutableStateFlow busyState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
                this.stateHolder = busyState;
                this.stateFlow = FlowKt.asStateFlow(busyState);
                // The starting HUD message; tryBeginLoading replaces it each time it wins the busy
                // flag.
                MutableStateFlow messageState = StateFlowKt.MutableStateFlow(new DisplayMessage(2131755037, LoadingStyle.Hud));
                this.hudHolder = messageState;
                this.hudFlow = FlowKt.asStateFlow(messageState);
                // With no replay, events emitted while nothing collects are not kept; with one
                // extra buffer slot and SUSPEND, an emitter suspends once that slot is full and
                // the collector has not taken it.
                MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
                this.progressHolder = events;
                this.progressFlow = FlowKt.asSharedFlow(events);
                return;
            default:
                // Id tables matched by getTintList through containsId; of these six, only
                // stateFlow, progressHolder and progressFlow are read in this class.
                this.stateHolder = new int[]{2131165305, 2131165303, 2131165229};
                this.stateFlow = new int[]{2131165253, 2131165288, 2131165260, 2131165255, 2131165256, 2131165259, 2131165258};
                this.hudHolder = new int[]{2131165302, 2131165304, 2131165246, 2131165298, 2131165299, 2131165300, 2131165301};
                this.hudFlow = new int[]{2131165278, 2131165244, 2131165277};
                this.progressHolder = new int[]{2131165296, 2131165306};
                this.progressFlow = new int[]{2131165232, 2131165238, 2131165233, 2131165239};
                return;
        }
    }

    /**
     * Linear scan that returns false for an empty array; a null array throws NullPointerException
     * from the for-each loop.
     */
    public static boolean containsId(int[] ids, int id) {
        for (int item : ids) {
            if (item == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds four state entries in order disabled, pressed, focused, then the empty set.
     * ColorStateList picks the first entry whose states match, so disabled wins over pressed, and
     * the empty set at the end is the fallback carrying i itself.
     */
    public static ColorStateList buildColorStateList(Context context, int i) {
        int[] colors = new int[4];
        int overlayColor = ThemeUtils.getThemeAttrColor(context, 2130903301);
        colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130903296);
        int[][] states = new int[4][];
        states[0] = ThemeUtils.DISABLED_STATE_SET;
        states[1] = ThemeUtils.PRESSED_STATE_SET;
        // Both blends use the same call with the same arguments, so pressed and focused end up
        // with one shared color; with i = 0 that color is the overlay blended with 0 while the
        // default stays 0.
        int blendedFirst = CoreColorUtils.compositeColors(overlayColor, i);
        states[2] = ThemeUtils.FOCUSED_STATE_SET;
        int blendedSecond = CoreColorUtils.compositeColors(overlayColor, i);
        states[3] = ThemeUtils.EMPTY_STATE_SET;
        colors[1] = blendedFirst;
        colors[2] = blendedSecond;
        colors[3] = i;
        return new ColorStateList(states, colors);
    }

    /**
     * Builds a square three-layer drawable whose side is the dimension resource i in pixels. Each
     * source drawable is reused when it is already a BitmapDrawable of exactly that size and is
     * otherwise drawn onto a new ARGB_8888 bitmap; for a 16 px side a 16x16 bitmap drawable is
     * kept, while a 24x24 one is scaled into 16x16 through setBounds. Layers 0 and 2 come from the
     * same bitmap.
     */
    public static LayerDrawable createProgressLayers(ResourceManagerInternal manager, Context context, int i) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(i);
        Drawable primary = manager.getDrawable(context, 2131165292);
        Drawable secondary = manager.getDrawable(context, 2131165293);
        BitmapDrawable backgroundLayer;
        BitmapDrawable progressLayer;
        if ((primary instanceof BitmapDrawable) && primary.getIntrinsicWidth() == dimensionPixelSize && primary.getIntrinsicHeight() == dimensionPixelSize) {
            backgroundLayer = (BitmapDrawable) primary;
            // A second BitmapDrawable over the same bitmap lets only the progress layer take the
            // horizontal repeat tile mode set below.
            progressLayer = new BitmapDrawable(backgroundLayer.getBitmap());
        } else {
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            // setBounds fixes the drawn size to the square before draw, so a source of another
            // size or type is rasterized at the requested side.
            primary.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            primary.draw(canvas);
            backgroundLayer = new BitmapDrawable(createBitmap);
            progressLayer = new BitmapDrawable(createBitmap);
        }
        progressLayer.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryLayer;
        if ((secondary instanceof BitmapDrawable) && secondary.getIntrinsicWidth() == dimensionPixelSize && secondary.getIntrinsicHeight() == dimensionPixelSize) {
            secondaryLayer = (BitmapDrawable) secondary;
        } else {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            secondary.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            secondary.draw(canvas2);
            secondaryLayer = new BitmapDrawable(createBitmap2);
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundLayer, secondaryLayer, progressLayer});
        // Tags layers 0, 1 and 2 with fixed ids so callers can reach each layer through
        // findDrawableByLayerId instead of by index.
        layerDrawable.setId(0, 16908288);
        layerDrawable.setId(1, 16908303);
        layerDrawable.setId(2, 16908301);
        return layerDrawable;
    }

    /**
     * Logs the calling process and, when the application context is set, starts BaseService with
     * that process id as a string extra; with no context nothing is sent.
     */
    public static void sendUpdateEvent() {
        DebugLog.log("DymicServerDataUpdateLogic", "sendUpdateEvent process = " + DebugLog.currentProcess());
        Context context = AppContextHolder.instance.context;

        if (context != null) {
            Intent intent = new Intent(context, BaseService.class);
            intent.putExtra("from_process", String.valueOf(DebugLog.currentProcess()));
            try {
                context.startService(intent);
            } catch (Exception unused) {
                // Any exception from startService is swallowed here; the catch only makes sure the
                // ApmInitializer singleton exists, through double-checked locking, and getClass()
                // acts as a null check.
                if (ApmInitializer.instance == null) {
                    synchronized (ApmInitializer.class) {
                        if (ApmInitializer.instance == null) {
                            ApmInitializer.instance = new ApmInitializer();
                        }
                    }
                }
                ApmInitializer.instance.getClass();
            }
        }
    }

    public static void applyColorFilter(Drawable drawable, int i, PorterDuff.Mode mode) {
        // mutate() keeps the filter off other drawables that share this one's constant state. A
        // null mode falls back to AppCompatDrawableManager.DEFAULT_MODE.
        Drawable mutate = drawable.mutate();
        PorterDuff.Mode defaultMode = AppCompatDrawableManager.DEFAULT_MODE;
        if (mode == null) {
            mode = defaultMode;
        }
        PorterDuffColorFilter filter;
        // Holds the AppCompatDrawableManager class lock for the lookup, so it is serialized with
        // other code synchronized on that class.
        synchronized (AppCompatDrawableManager.class) {
            filter = ResourceManagerInternal.getPorterDuffColorFilter(i, mode);
        }
        mutate.setColorFilter(filter);
    }

    /**
     * Expects stateHolder to hold the Boolean busy flow of variant 3. The ReporterConfig variant keeps
     * its AuthStep load state there, so it must not call this.
     */
    public void clearHudFlag() {
        MutableStateFlow state = (MutableStateFlow) this.stateHolder;
        Boolean bool = Boolean.FALSE;
        state.getClass();
        state.setValue(bool);
    }

    /**
     * Matches exact ids first, then the three id tables, and returns null for anything unmatched;
     * the casts mean only the id table variant can call this.
     */
    public ColorStateList getTintList(Context context, int i) {
        if (i == 2131165249) {
            return AppCompatResources.getColorStateList(context, 2131034145);
        }
        if (i == 2131165295) {
            return AppCompatResources.getColorStateList(context, 2131034148);
        }
        if (i == 2131165294) {
            // Builds three entries in order disabled, checked, default. When the theme list is
            // stateful, disabled and default colors come from that list and checked from another
            // attribute; otherwise all three come from single theme attribute colors.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList themeColors = ThemeUtils.getThemeAttrColorStateList(context, 2130903352);
            if (themeColors == null || !themeColors.isStateful()) {
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130903352);
                states[0] = ThemeUtils.DISABLED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130903300);
                states[1] = ThemeUtils.CHECKED_STATE_SET;
                colors[2] = ThemeUtils.getThemeAttrColor(context, 2130903352);
                states[2] = ThemeUtils.EMPTY_STATE_SET;
            } else {
                states[0] = ThemeUtils.DISABLED_STATE_SET;
                colors[0] = themeColors.getColorForState(states[0], 0);
                states[1] = ThemeUtils.CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130903300);
                states[2] = ThemeUtils.EMPTY_STATE_SET;
                colors[2] = themeColors.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        }
        if (i == 2131165237) {
            return buildColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130903296));
        }
        if (i == 2131165231) {
            // A base of 0 makes the default state 0, so only pressed and focused show a color, the
            // blended overlay.
            return buildColorStateList(context, 0);
        }
        if (i == 2131165236) {
            return buildColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130903294));
        }
        if (i == 2131165290 || i == 2131165291) {
            return AppCompatResources.getColorStateList(context, 2131034147);
        }
        if (containsId((int[]) this.stateFlow, i)) {
            return ThemeUtils.getThemeAttrColorStateList(context, 2130903302);
        }
        if (containsId((int[]) this.progressHolder, i)) {
            return AppCompatResources.getColorStateList(context, 2131034144);
        }
        if (containsId((int[]) this.progressFlow, i)) {
            return AppCompatResources.getColorStateList(context, 2131034143);
        }
        if (i == 2131165287) {
            return AppCompatResources.getColorStateList(context, 2131034146);
        }
        return null;
    }

    /**
     * Returns the CoroutineScope variant to its starting values, busy false and load state IDLE as
     * in that constructor, after detaching the reporter's listeners and clearing the wait screen's
     * pending resume flag; the flows in hudHolder and hudFlow are left as they are.
     */
    public void resetAllStates() {
        ((ApmReporter) this.progressHolder).clearListeners();
        ((WaitScreenController) this.progressFlow).resumePending = false;
        MutableStateFlow busyState = (MutableStateFlow) this.stateFlow;
        Boolean bool = Boolean.FALSE;
        busyState.getClass();
        busyState.setValue(bool);
        MutableStateFlow loadState = (MutableStateFlow) this.stateHolder;
        AuthStep idle = AuthStep.IDLE;

        loadState.getClass();
        loadState.setValue(idle);
    }

    /**
     * compareAndSet makes the check and the flip one atomic step, so among concurrent callers only
     * one gets true. A call while busy returns false and leaves the message untouched. The message
     * is set after the flag flips, so a collector may briefly see busy true with the previous
     * message.
     */
    public boolean tryBeginLoading(DisplayMessage message) {
        if (!((MutableStateFlow) this.stateHolder).compareAndSet(Boolean.FALSE, Boolean.TRUE)) {
            return false;
        }
        MutableStateFlow messageState = (MutableStateFlow) this.hudHolder;
        messageState.getClass();
        messageState.setValue(message);
        return true;
    }

    /**
     * Runs each requester in list order: checkConfig, then requestData, then stores non-null data
     * in DataConfigManager under the requester's index. A failure is logged and the loop moves on;
     * if requester 0 throws and requester 1 returns data, that data is stored at index 1. With the
     * single requester the constructor adds, the index is 0.
     */
    public void updateAllServerConfigs() {
        Iterator iterator = ((ArrayList) this.stateHolder).iterator();
        int i = 0;
        while (iterator.hasNext()) {
            // Taken before the try, so the index still advances when a requester throws.
            int next = i + 1;
            ChinaConfigRequester chinaConfigRequester = (ChinaConfigRequester) iterator.next();
            chinaConfigRequester.checkConfig();
            ServerDataConfig config = chinaConfigRequester.configProvider;
            try {
                config.getClass();
                DebugLog.log("DymicServerDataUpdateLogic", "updateServerConfigAuto bylocal start index = " + i + " tag = AiNoteChinaDataConfig process = " + DebugLog.currentProcess());
                System.currentTimeMillis();
                ConfigResponse requestData = chinaConfigRequester.requestData();
                System.currentTimeMillis();
                // Null data skips the store; an empty string is stored but logged as hasData =
                // false, because the log uses TextUtils.isEmpty.
                if (requestData.data != null) {
                    System.currentTimeMillis();
                    DataConfigManager dataConfigManager = (DataConfigManager) this.hudHolder;
                    String str = requestData.data;
                    config.getClass();
                    dataConfigManager.setEntry(i, str);
                    System.currentTimeMillis();
                    DebugLog.log("DymicServerDataUpdateLogic", "updateServerConfigAuto bylocal finish index = " + i + " tag = AiNoteChinaDataConfig hasData = " + (!TextUtils.isEmpty(requestData.data)) + " process = " + DebugLog.currentProcess());
                } else {
                    DebugLog.log("DymicServerDataUpdateLogic", "updateServerConfigAuto bylocal finish index = " + i + " tag = AiNoteChinaDataConfig hasData = false process = " + DebugLog.currentProcess());
                }
            } catch (Throwable error) {
                DebugLog.logError("DymicServerDataUpdateLogic", "updateServerConfigAuto error index = " + i + " tag = AiNoteChinaDataConfig process = " + DebugLog.currentProcess() + " " + error);
            }
            i = next;
        }
        // Runs after the loop whatever each requester did, so the update event goes out even when
        // every request fails.
        sendUpdateEvent();
    }

    /**
     * Fills stateHolder with requesters, takes the shared DataConfigManager into hudHolder, starts
     * hudFlow as an empty CopyOnWriteArrayList and puts two dispatchers on this into
     * progressHolder and progressFlow. stateFlow is assigned last and is still null while the
     * event subscriptions are made.
     */
    public DymicDataUpdater(StartupLogger startupLogger) {
        this.stateHolder = new ArrayList();
        this.hudHolder = DataConfigManager.INSTANCE;
        this.hudFlow = new CopyOnWriteArrayList();
        this.progressHolder = new DataUpdateDispatcher(this, 0);
        this.progressFlow = new DataUpdateDispatcher(this, 1);
        // One ServerDataConfig gives one requester; every requester gets the same callback
        // wrapping this instance.
        Iterable configs = Lists.of(new ServerDataConfig());
        ObjectWrapper callback = new ObjectWrapper(17, this);
        for (ServerDataConfig config : (Iterable<ServerDataConfig>) configs) {

            ((ArrayList) this.stateHolder).add(new ChinaConfigRequester(config, callback));
        }
        EventHub bus = EventHub.getInstance();
        DataUpdateDispatcher dataUpdateDispatcher = (DataUpdateDispatcher) this.progressHolder;
        // The mode 0 dispatcher handles the clear event and the mode 1 dispatcher handles the
        // update-finish event.
        bus.subscribe(KduEvent.dymic_clear_event, dataUpdateDispatcher);
        EventHub bus2 = EventHub.getInstance();
        DataUpdateDispatcher dataUpdateDispatcher2 = (DataUpdateDispatcher) this.progressFlow;
        bus2.subscribe(KduEvent.dymic_server_update_finish, dataUpdateDispatcher2);
        DataConfigManager dataConfigManager = (DataConfigManager) this.hudHolder;
        // Replaces the logger on the shared DataConfigManager singleton each time this constructor
        // runs.
        dataConfigManager.logger = new TextHelper(9);
        ArrayList requesters = (ArrayList) this.stateHolder;
        requesters.getClass();
        dataConfigManager.getClass();
        ConfigEntryStore hub = new ConfigEntryStore();
        // The store holds the same list object as stateHolder, so requesters added to that list
        // later are visible to it too.
        hub.requesters = requesters;
        hub.configManager = dataConfigManager;

        this.stateFlow = hub;
    }

    /**
     * Load state starts IDLE and every Boolean flow starts false. The WaitScreenController
     * receives the same loadState and busyState objects, so its changes show through stateHolder
     * and stateFlow, and resetAllStates resets the flows it holds.
     */
    public DymicDataUpdater(kotlinx.coroutines.CoroutineScope reporterConfig) {
        MutableStateFlow loadState = StateFlowKt.MutableStateFlow(AuthStep.IDLE);
        this.stateHolder = loadState;
        Boolean bool = Boolean.FALSE;
        MutableStateFlow busyState = StateFlowKt.MutableStateFlow(bool);
        this.stateFlow = busyState;
        this.hudHolder = StateFlowKt.MutableStateFlow(bool);
        this.hudFlow = StateFlowKt.MutableStateFlow(bool);
        this.progressHolder = new ApmReporter(reporterConfig, new StateCallback(this, 0), new StateCallback(this, 1));
        this.progressFlow = new WaitScreenController(loadState, busyState, (ApmReporter) this.progressHolder);
    }
}
