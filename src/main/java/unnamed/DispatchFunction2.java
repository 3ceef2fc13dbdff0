/*
 * Implements CallFunction as a single dispatcher: the id fixed at construction picks one of many
 * small one-argument functions, and call runs it on its argument. The cases cover navigation
 * option setup, server-config hooks for login, logout and account switch, entry and byte
 * formatting, character tests, a JSON element descriptor, a lookup from a context to its Activity,
 * and fan-out to registered listeners. Several cases only check the argument's type and return
 * Unit. The argument's runtime type must match what the chosen case casts to.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import cn.norvavio.ainote.navigation.CloudSpaceFull;
import cn.norvavio.ainote.navigation.Home;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class DispatchFunction2 implements CallFunction {
    /**
     * Selects the branch in call; ids with no case of their own, such as 29 or any negative value,
     * reach the default branch, which expects a Long.
     */
    public final int id;

    /**
     * Sets id to 20 whatever the arguments are, so instances built this way run the ErrorPayload
     * branch; neither argument is read.
     */
    public DispatchFunction2(int i, Marker marker) {
        this.id = 20;
    }

    @Override
    public final Object call(Object p) {
        switch (id) {
            case 0: {
                // Sets pop-up-to toward the CloudSpaceFull destination. popUpTo(-1) runs while
                // inclusive is false, and the fields written after it leave the builder inclusive
                // with state saving off.
                NavOptionsBuilder builder = (NavOptionsBuilder) p;
                KClass destinationClass = Reflection.getOrCreateKotlinClass(CloudSpaceFull.class);
                builder.getClass();
                builder.destination = destinationClass;
                builder.inclusive = false;
                builder.popUpTo(-1);
                Unit unit2 = Unit.INSTANCE;
                builder.inclusive = true;
                builder.saveState = false;
                return unit2;
            }
            case 28: {
                // Handles an account switch. With a facade present, the held server managers are
                // cleared before the update event is sent, so the event follows the cleared state;
                // with no facade, only the debug line is logged.
                ServerConfigManager configManager = (ServerConfigManager) p;
                configManager.getClass();
                AppLogger.debug("DymicServerFacade", "onChangeAccount");
                DymicDataUpdater dymicDataUpdater = configManager.facade;
                if (dymicDataUpdater != null) {
                    ServerManagerHolder mServerManagerHolder =
                            (ServerManagerHolder) dymicDataUpdater.stateHolder;
                    mServerManagerHolder.clear();

                    AppLogger.info("DymicServerDataUpdateLogic",
                            "onChangeAccount forceUpdateServerConfigASync start " +
                                    AppLogger.suffix());

                    DymicDataUpdater.sendUpdateEvent();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                // Handles login by asking the facade to update every server config; unlike the
                // switch and logout cases, nothing is cleared.
                ServerConfigManager sc = (ServerConfigManager) p;
                sc.getClass();
                AppLogger.debug("DymicServerFacade", "onLogin");
                DymicDataUpdater dataUpdateLogic = sc.facade;
                if (dataUpdateLogic != null) {
                    AppLogger.info("DymicServerDataUpdateLogic",
                            "onLogin updateServerConfigAuto start " +
                                    AppLogger.suffix());
                    dataUpdateLogic.updateAllServerConfigs();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                // Handles logout with the same clear-then-notify order as the account switch, and
                // also logs the milliseconds that passed between start and finish.
                ServerConfigManager sc = (ServerConfigManager) p;
                sc.getClass();
                AppLogger.debug("DymicServerFacade", "onLogout");
                DymicDataUpdater dataUpdateLogic = sc.facade;
                if (dataUpdateLogic != null) {
                    long startTime = System.currentTimeMillis();
                    AppLogger.info("DymicServerDataUpdateLogic",
                            "onLogout mServerManagers clear data start " +
                                    AppLogger.suffix());
                    ServerManagerHolder mServerManagerHolder =
                            (ServerManagerHolder) dataUpdateLogic.stateHolder;
                    mServerManagerHolder.clear();

                    DymicDataUpdater.sendUpdateEvent();
                    AppLogger.info("DymicServerDataUpdateLogic",
                            "onLogout mServerManagers clear data finish " + "consume" +
                                    " =" + (System.currentTimeMillis() -
                                    startTime) + " ms " + AppLogger.suffix());
                }
                return Unit.INSTANCE;
            }
            case 25: {
                // Formats an entry as key=value; for example, key "lang" and value "en" give
                // "lang=en", and a null key or value appears as the text null.
                Map.Entry entry = (Map.Entry) p;
                entry.getClass();
                Object key = entry.getKey();
                Object value = entry.getValue();
                return key + "=" + value;
            }
            case 24: {
                ComposeScope scope = (ComposeScope) p;
                // Reads the composition's local Context and unwraps it until the hosting Activity
                // is found.
                Context context = (Context) Base64Alphabet.read(scope, AndroidCompositionLocals_androidKt.getLocalContext());
                scope.getClass();
                // Unwrap context wrappers until an Activity is found.
                while (true) {
                    if (context instanceof Activity) {
                        return (Activity) context;
                    }
                    // A context that is neither an Activity nor a wrapper ends the search. For
                    // example, a themed wrapper around an Activity unwraps to that Activity in one
                    // step, while a chain ending in a plain context returns null.
                    if (!(context instanceof ContextWrapper)) {
                        return null;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
            }
            case 23: {
                // Cases 23 down to 20 only cast the argument, which fails with ClassCastException
                // on a wrong type, and then return Unit.
                ComposePayload payload = (ComposePayload) p;
                return Unit.INSTANCE;
            }
            case 22: {
                List payload = (List) p;
                return Unit.INSTANCE;
            }
            case 21: {
                HeaderPayload payload = (HeaderPayload) p;
                return Unit.INSTANCE;
            }
            case 20: {
                ErrorPayload payload = (ErrorPayload) p;
                return Unit.INSTANCE;
            }
            case 19: {
                // Needs a list whose first two elements are Numbers. For example, [3, 7.9] gives a
                // pair of 3 and 7 because intValue truncates, and a shorter list throws
                // IndexOutOfBoundsException.
                List i = (List) p;
                int begin = ((Number) i.get(0)).intValue();
                int end = ((Number) i.get(1)).intValue();
                return new CallbackPair(begin, end);
            }
            case 18: {
                return JsonTexts.entryText((Map.Entry) p);
            }
            case 17: {
                // Declares the five JSON element variants in a fixed order. Each gets a
                // PropertyBuilder around a LoginSdkTask with ids 2 to 6, no annotations, and is
                // marked not optional.
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) p;
                builder.getClass();
                LoginSdkTask pd = new LoginSdkTask(2);
                builder.element("JsonPrimitive", new PropertyBuilder(pd), List.of(), false);
                LoginSdkTask pd2 = new LoginSdkTask(3);
                builder.element("JsonNull", new PropertyBuilder(pd2), List.of(), false);
                LoginSdkTask pd3 = new LoginSdkTask(4);
                builder.element("JsonLiteral", new PropertyBuilder(pd3), List.of(), false);
                LoginSdkTask pd4 = new LoginSdkTask(5);
                builder.element("JsonObject", new PropertyBuilder(pd4), List.of(), false);
                LoginSdkTask pd5 = new LoginSdkTask(6);
                builder.element("JsonArray", new PropertyBuilder(pd5), List.of(), false);
                return Unit.INSTANCE;
            }
            case 16: {
                // True for the digits 0 to 9, since ':' is the character that directly follows
                // '9'.
                char charValue = (Character) p;
                return '0' <= charValue && charValue < ':';
            }
            // Cases 15 and 14 test for a colon, cases 12 and 11 for a hyphen, and case 13 for the
            // letter T in either case.
            case 15:
                return ((Character) p).charValue() == ':';
            case 14:
                return ((Character) p).charValue() == ':';
            case 13:
                return ((Character) p).charValue() == 'T' || ((Character) p).charValue() == 't';
            case 12:
                return ((Character) p).charValue() == '-';
            case 11:
                return ((Character) p).charValue() == '-';
            case 10: {
                // Only checks that the argument is a ChangeEvent, then returns Unit.
                ChangeEvent event = (ChangeEvent) p;
                return Unit.INSTANCE;
            }
            case 9: {
                // Same pop-up-to setup as case 0 but toward Home, and without the null check on
                // the builder.
                NavOptionsBuilder builder = (NavOptionsBuilder) p;
                builder.destination = Reflection.getOrCreateKotlinClass(Home.class);
                builder.inclusive = false;
                builder.popUpTo(-1);
                Unit unit2 = Unit.INSTANCE;
                builder.inclusive = true;
                builder.saveState = false;
                return unit2;
            }
            case 8: {
                NavOptionsBuilder builder = (NavOptionsBuilder) p;
                Notifier.configure(builder);
                return Unit.INSTANCE;
            }
            case 7: {
                // Installs a new static handler on WebViewBridge and returns a ReleaseTask; case 6
                // does the same for ModuleHooks with different selector values.
                Event event = (Event) p;
                event.getClass();
                Object bridgeDispatcher = WebViewBridge.holder;

                WebViewBridge.handler = new TextHelper(19);

                return new ReleaseTask(2);
            }
            case 6: {
                Event event = (Event) p;
                event.getClass();

                ModuleHooks.handler = new TextHelper(20);

                return new ReleaseTask(4);
            }
            case 5: {
                // Passes the argument to each registered listener while holding the registry lock.
                // The size is read once before the loop, and a listener that throws stops the ones
                // after it.
                synchronized (ObserverRegistry.lock) {
                    List listeners = ObserverRegistry.listeners;

                    int size = listeners.size();

                    for (int i = 0; i < size; i++) {
                        ((CallFunction) listeners.get(i)).call(p);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Formats a byte as two lowercase hex digits. Masking with 0xFF turns a negative
                // byte such as -1 into 255, giving "ff", while 10 gives "0a".
                byte byteValue = (Byte) p;

                String hexValue = String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(byteValue & 0xFF)}, 1));

                return hexValue;
            }
            case 3: {
                // Accepts every pointer change by returning true.
                PointerInputChange source = (PointerInputChange) p;
                return true;
            }
            case 2: {
                // Returns Unit for any offset.
                PackedOffset offset = (PackedOffset) p;
                float scale = DensityDefaults.value;
                return Unit.INSTANCE;
            }
            case 1: {
                // Narrows an effect to SlotEffect, returning null for any other effect type.
                Effect effect = (Effect) p;
                return (effect instanceof SlotEffect) ? (SlotEffect) effect : null;
            }
            // Fallback for ids with no case: it requires a non-null Long and returns Unit.
            default: {
                ((Long) p).getClass();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Main constructor; the id chooses which branch every later call runs.
     */
    public DispatchFunction2(int id) {
        this.id = id;
    }
}
