/*
 * Acts as a two-argument function whose behaviour is fixed by the integer passed at construction,
 * so one class can serve as many different callbacks. Most branches take a SaveScope and a state
 * object and turn that object into a simple saveable form: lists of numbers or strings, maps,
 * bundles or single values, with nested values passed through TextSavers. Other branches redraw
 * composables, add one to an index, or hand both arguments to RegistryHandler or OfflineJsBridge.
 * Several branches return null when there is nothing to save, and any Throwable raised in a branch
 * is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import cn.norvavio.longofflinejni.bridge.OfflineJsBridge;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BridgeDispatcher implements BinaryFunction {
    /**
     * Selects which switch branch invoke runs: 0 to 28 pick their own case, and any other value
     * falls to the default branch. It is set once in a constructor and never changed.
     */
    public final int caseIndex;

    public BridgeDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Casts both arguments to the types the chosen branch expects, so a caller that passes
     * mismatched objects for the case index gets a ClassCastException. That exception is rethrown
     * by the catch block below.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        try {
            int caseIndex = this.caseIndex;
            String emptyText = "";
            Bundle bundle = null;
            // Stays null unless a branch assigns it, so cases 1, 2 and 14 return null when they
            // have nothing to save.
            Object result = null;
            switch (caseIndex) {
                case 0:
                    {
                        SaveScope scope = (SaveScope) first;
                        Integer[] values = new Integer[2];
                        ListScrollState state = (ListScrollState) second;
                        // Reads the current index and scroll offset from their int states, so
                        // restoring from this two-element list needs both values in this order.
                        values[0] = ((MutableIntState) state.scrollPosition.index).getIntValue();
                        values[1] = ((MutableIntState) state.scrollPosition.scrollOffset).getIntValue();
                        return Lists.listOf(values);
                    }
                case 1:
                    {
                        SaveScope scope = (SaveScope) first;
                        Map map = ((StateRegistry) second).performSave();
                        // An empty map from performSave is replaced by null.
                        return !map.isEmpty() ? map : result;
                    }
                case 2:
                    {
                        SaveScope scope = (SaveScope) first;
                        NavStateOwner owner = (NavStateOwner) second;
                        NavBackStackHolder holder = owner.holder;
                        LinkedHashMap backStackStates = holder.backStackStates;
                        EntryDeque backQueue = holder.backQueue;
                        LinkedHashMap backStackMap = holder.backStackMap;
                        ArrayList navigatorNames = new ArrayList<>();
                        // Filled with navigator names only when navigatorNames is non-empty.
                        Bundle navigatorState = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        for (Map.Entry entry : (Set<Map.Entry>) MapUtils.toMap(holder.navigatorProvider.navigators).entrySet()) {
                            String navigatorName = (String) entry.getKey();
                            ((Navigator) entry.getValue()).getClass();
                        }
                        // Each section below creates the shared bundle the first time it has
                        // something to write. The result stays null only when the navigator names,
                        // back queue, back-stack map and saved back stacks are all empty and no
                        // deep link was handled.
                        if (!navigatorNames.isEmpty()) {
                            bundle = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                            result = bundle;
                            navigatorState.putStringArrayList("android-support-nav:controller:navigatorState:names", navigatorNames);
                            bundle.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                        }
                        if (!backQueue.isEmpty()) {
                            if (result == null) {
                                bundle = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                                result = bundle;
                            }
                            ArrayList entryBundles = new ArrayList<>();
                            // Writes one bundle per back-queue entry, in queue order, holding its
                            // id, destination id, arguments and freshly saved state.
                            for (BackStackEntry entry : (Iterable<BackStackEntry>) backQueue) {
                                entry.getClass();
                                int destinationId = entry.destination.node.id;
                                String entryId = entry.id;
                                EntryState state = entry.entryState;
                                Bundle args = state.getArguments();
                                Bundle savedState = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                                // Lets the entry's saved-state controller write its state into the
                                // new, empty bundle before that bundle is stored.
                                state.savedStateController.performSave(savedState);
                                Bundle entryBundle = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                                entryId.getClass();
                                entryBundle.putString("nav-entry-state:id", entryId);
                                entryBundle.putInt("nav-entry-state:destination-id", destinationId);
                                // Entries without arguments still get an empty bundle, so every
                                // entry bundle has an args key.
                                if (args == null) {
                                    args = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                                }
                                entryBundle.putBundle("nav-entry-state:args", args);
                                entryBundle.putBundle("nav-entry-state:saved-state", savedState);
                                entryBundles.add(entryBundle);
                            }
                            bundle.putParcelableArrayList("android-support-nav:controller:backStack", entryBundles);
                        }
                        if (!backStackMap.isEmpty()) {
                            if (result == null) {
                                bundle = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                                result = bundle;
                            }
                            // The destination ids and state ids form two lists that match by
                            // position: entry n of one array pairs with entry n of the other. For
                            // example, a map {3 -> "a", 7 -> null} gives ids [3, 7] and states
                            // ["a", ""].
                            int[] destinationIds = new int[backStackMap.size()];
                            ArrayList stateIds = new ArrayList<>();
                            int index = 0;
                            for (Map.Entry entry : (Set<Map.Entry>) backStackMap.entrySet()) {
                                int intValue = ((Number) entry.getKey()).intValue();
                                String value = (String) entry.getValue();
                                int nextIndex = index + 1;
                                destinationIds[index] = intValue;
                                // A null state id is stored as an empty string so that both lists
                                // keep the same length.
                                if (value == null) {
                                    value = "";
                                }
                                stateIds.add(value);
                                index = nextIndex;
                            }
                            bundle.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds);
                            bundle.putStringArrayList("android-support-nav:controller:backStackIds", stateIds);
                        }
                        if (!backStackStates.isEmpty()) {
                            if (result == null) {
                                bundle = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                                result = bundle;
                            }
                            ArrayList stateKeys = new ArrayList<>();
                            for (Map.Entry entry : (Set<Map.Entry>) backStackStates.entrySet()) {
                                String key = (String) entry.getKey();
                                AbstractList value = (EntryDeque) entry.getValue();
                                stateKeys.add(key);
                                ArrayList stateBundles = new ArrayList<>();
                                // Each saved entry record is written with the same four keys used
                                // for back-queue entries above.
                                for (BackStackEntryState entryState : (AbstractList<BackStackEntryState>) value) {
                                    EntryRecord record = entryState.record;
                                    record.getClass();
                                    Bundle stateBundle = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                                    String recordId = (String) record.id;
                                    recordId.getClass();
                                    stateBundle.putString("nav-entry-state:id", recordId);
                                    stateBundle.putInt("nav-entry-state:destination-id", record.destinationId);
                                    Bundle args = (Bundle) record.args;
                                    if (args == null) {
                                        args = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                                    }
                                    stateBundle.putBundle("nav-entry-state:args", args);
                                    Bundle savedState = (Bundle) record.savedState;
                                    savedState.getClass();
                                    stateBundle.putBundle("nav-entry-state:saved-state", savedState);
                                    stateBundles.add(stateBundle);
                                }
                                // Stores each back stack under a key built from the fixed prefix
                                // plus its own key. The names list stored below lets a reader find
                                // each of those keys again.
                                bundle.putParcelableArrayList("android-support-nav:controller:backStackStates:" + key,
                                        stateBundles);
                            }
                            bundle.putStringArrayList("android-support-nav:controller:backStackStates", stateKeys);
                        }
                        // The flag is written only when it is true.
                        if (owner.deepLinkHandled) {
                            if (result == null) {
                                bundle = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                                result = bundle;
                            }
                            bundle.putBoolean("android-support-nav:controller:deepLinkHandled", owner.deepLinkHandled);
                        }
                        return result;
                    }
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    // The JavaScript bridge handlers live in RegistryHandler.
                    return new RegistryHandler(caseIndex).invoke(first, second);
                case 9:
                    // Both strings are passed straight through, and whatever OfflineJsBridge.resolveDefaultInjectScript
                    // returns is the result.
                    return OfflineJsBridge.resolveDefaultInjectScript((String) first, (String) second);
                case 10:
                    {
                        Composer composer = (Composer) first;
                        ((Integer) second).getClass();
                        // The second argument is only checked for null, by the getClass call on
                        // the line above. The content is then redrawn with updateChangedFlags(1)
                        // in its place.
                        PrivacyDialogs.PrivacyContent(ComposeUtils.updateChangedFlags(1), composer);
                        return Unit.INSTANCE;
                    }
                case 11:
                    {
                        Composer composer = (Composer) first;
                        ((Integer) second).getClass();
                        // Follows the same pattern as case 10, for the privacy links.
                        PrivacyDialogs.PrivacyLinks(ComposeUtils.updateChangedFlags(1), composer);
                        return Unit.INSTANCE;
                    }
                case 12:
                    {
                        Composer composer = (Composer) first;
                        ((Integer) second).getClass();
                        // Follows the same pattern as case 10, for the preview content.
                        PreviewContent.content(ComposeUtils.updateChangedFlags(1), composer);
                        return Unit.INSTANCE;
                    }
                case 13:
                    {
                        int intValue = (Integer) first;
                        IndexContext context = (IndexContext) second;
                        // Returns the first argument plus one and does not use the context. For
                        // example, 4 gives 5.
                        return intValue + 1;
                    }
                case 14:
                    {
                        SaveScope scope = (SaveScope) first;
                        StateHolder holder = (StateHolder) second;
                        Map savedStates = holder.savedStates;
                        // Walks the scatter map's metadata directly rather than iterating entries.
                        // Each long in metadata covers a group of eight slots with one byte per
                        // slot, and the key and value for a slot sit at the same index in keys and
                        // values.
                        MutableScatterMap registries = holder.registries;
                        Object[] keys = registries.keys;
                        Object[] values = registries.values;
                        long[] metadata = registries.metadata;
                        // With metadata of length L, groups 0 to L-2 are visited. When L is below
                        // 2 no group is visited, and savedStates is returned unchanged, or null if
                        // it is empty.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // skip groups that hold no full slot
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 slots for every group before the last and 7 for the
                                    // last one. For example, with lastGroup 2 and group 0, ~(-2)
                                    // is 1, and 1 >>> 31 is 0, giving 8. With group 2, ~0 is -1,
                                    // and -1 >>> 31 is 1, giving 7.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A slot byte with its high bit clear marks an occupied
                                        // slot. For example, group 1, slot 3 maps to index 11.
                                        if ((0xffL & slots) < 128L) {
                                            int index = (group << 3) + slot;
                                            Object key = keys[index];
                                            Map map = ((RegistryHolder) values[index]).saveState();
                                            // A registry that saved nothing has its key removed,
                                            // so stale state from an earlier save does not remain.
                                            if (map.isEmpty()) {
                                                savedStates.remove(key);
                                            } else {
                                                savedStates.put(key, map);
                                            }
                                        }
                                        // Moves the next slot's byte into the low eight bits.
                                        slots >>= 8;
                                    }
                                    // The short final group ends the scan at once, which happens
                                    // only for the last group.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Returns null instead of an empty map.
                        return !savedStates.isEmpty() ? savedStates : result;
                    }
                case 15:
                    {
                        SaveScope scope = (SaveScope) first;
                        // Returns the value itself, so the value must already be in a saveable
                        // form.
                        return second;
                    }
                case 16:
                    {
                        Object[] parts = new Object[2];
                        SaveScope scope = (SaveScope) first;
                        ClickableLink link = (ClickableLink) second;
                        parts[0] = link.tag;
                        // The link's styles go through linkStylesSaver, so the result is [tag,
                        // saved styles].
                        parts[1] = TextSavers.save(link.styles, TextSavers.linkStylesSaver, scope);
                        return Lists.arrayListOf(parts);
                    }
                case 17:
                    {
                        SaveScope scope = (SaveScope) first;
                        // Saves only the integer mask.
                        return ((DecorationFlags) second).mask;
                    }
                case 18:
                    {
                        SaveScope scope = (SaveScope) first;
                        Float[] parts = new Float[2];
                        GeometricTransform transform = (GeometricTransform) second;
                        // The two floats are saved in the order scaleX, then skewX.
                        parts[0] = transform.scaleX;
                        parts[1] = transform.skewX;
                        return Lists.arrayListOf(parts);
                    }
                case 19:
                    {
                        Object[] parts = new Object[2];
                        SaveScope scope = (SaveScope) first;
                        TextIndentation indent = (TextIndentation) second;
                        long firstLine = indent.firstLine;
                        TextUnitValue firstLineUnit = new TextUnitValue(firstLine);
                        StateSaver unitSaver = TextSavers.textUnitSaver;
                        // Wraps each packed indent value in a TextUnitValue and saves it with the
                        // same unit saver: the first line goes in slot 0 and the remaining lines
                        // in slot 1.
                        parts[0] = TextSavers.save(firstLineUnit, unitSaver, scope);
                        long restLine = indent.restLine;
                        parts[1] = TextSavers.save(new TextUnitValue(restLine), unitSaver, scope);
                        return Lists.arrayListOf(parts);
                    }
                case 20:
                    {
                        SaveScope scope = (SaveScope) first;
                        // Saves only the weight value.
                        return ((FontWeightValue) second).weight;
                    }
                case 21:
                    {
                        Object[] parts = new Object[2];
                        SaveScope scope = (SaveScope) first;
                        UrlLink link = (UrlLink) second;
                        parts[0] = link.url;
                        // Follows the same layout as case 16, with the url first and the styles
                        // saved through urlStylesSaver.
                        parts[1] = TextSavers.save(link.styles, TextSavers.urlStylesSaver, scope);
                        return Lists.arrayListOf(parts);
                    }
                case 22:
                    {
                        SaveScope scope = (SaveScope) first;
                        // Saves only the multiplier.
                        return ((BaselineShiftValue) second).multiplier;
                    }
                case 23:
                    {
                        SaveScope scope = (SaveScope) first;
                        List ranges = (List) second;
                        // Keeps the same order as the input, with each range saved by
                        // annotationRangeSaver.
                        ArrayList savedRanges = new ArrayList<>(ranges.size());
                        int size = ranges.size();
                        for (int i = 0; i < size; i++) {
                            savedRanges.add(TextSavers.save((AnnotationRange) ranges.get(i), TextSavers.annotationRangeSaver, scope));
                        }
                        return savedRanges;
                    }
                case 24:
                    {
                        SaveScope scope = (SaveScope) first;
                        Integer[] bounds = new Integer[2];
                        TextRangeValue range = (TextRangeValue) second;
                        // The start is the high 32 bits and the end is the low 32 bits. For
                        // example, a packed value of (5 << 32) | 9 gives [5, 9].
                        bounds[0] = (int) (range.packed >> 32);
                        bounds[1] = (int) (range.packed & 0xffffffffL);
                        return Lists.arrayListOf(bounds);
                    }
                case 25:
                    {
                        Object[] parts = new Object[3];
                        SaveScope scope = (SaveScope) first;
                        ShadowStyle shadow = (ShadowStyle) second;
                        long color = shadow.color;
                        // Colour and offset go through their own savers, while the blur radius is
                        // stored as it is, giving a three-element list.
                        parts[0] = TextSavers.save(new ColorValue(color), TextSavers.colorSaver, scope);
                        long offset = shadow.offset;
                        parts[1] = TextSavers.save(new OffsetValue(offset), TextSavers.offsetSaver, scope);
                        parts[2] = shadow.blurRadius;
                        return Lists.arrayListOf(parts);
                    }
                case 26:
                    {
                        SaveScope scope = (SaveScope) first;
                        TextUnitValue unit = (TextUnitValue) second;
                        long unspecified = TextUnitValue.UNSPECIFIED;
                        Object saved;
                        // An unspecified unit is saved as Boolean.FALSE. Any other unit is saved
                        // as [value, TextUnitKind of its type].
                        if (unit == null ? false : TextUnitValue.isSame(unit.packed, unspecified)) {
                            saved = Boolean.FALSE;
                        } else {
                            Object[] parts = new Object[2];
                            parts[0] = TextUnitValue.unpackValue(unit.packed);
                            long type = TextUnitValue.unpackType(unit.packed);
                            parts[1] = new TextUnitKind(type);
                            saved = Lists.arrayListOf(parts);
                        }
                        return saved;
                    }
                case 27:
                    {
                        SaveScope scope = (SaveScope) first;
                        OffsetValue offset = (OffsetValue) second;
                        // the constant is the packed form of an unspecified offset
                        return (offset == null ? false : OffsetValue.isSame(offset.packedValue, 9205357640488583168L)) ? Boolean.FALSE
                                : Lists.arrayListOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.packedValue >> 32))),
                                Float.valueOf(Float.intBitsToFloat((int) (offset.packedValue & 0xffffffffL)))});
                    }
                case 28:
                    {
                        SaveScope scope = (SaveScope) first;
                        List locales = ((LocaleListValue) second).locales;
                        // Saves each locale with localeSaver and keeps the list order.
                        ArrayList savedLocales = new ArrayList<>(locales.size());
                        int size = locales.size();
                        for (int i = 0; i < size; i++) {
                            savedLocales.add(TextSavers.save((LocaleValue) locales.get(i), TextSavers.localeSaver, scope));
                        }
                        return savedLocales;
                    }
                default:
                    {
                        SaveScope scope = (SaveScope) first;
                        // Saves the locale as its BCP 47 language tag string.
                        return ((LocaleValue) second).locale.toLanguageTag();
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever a branch threw, as the same object.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores the first argument and keeps only the case index.
     */
    public BridgeDispatcher(int unusedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Does not store the owner. Only the case index is kept.
     */
    public BridgeDispatcher(WebViewBridge owner, int caseIndex) {
        this.caseIndex = caseIndex;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does not check at run time and the original throwable is thrown
        // as it is. The declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
