/*
 * Static helpers for a Compose UI and its support code, plus a small abstract index-navigation
 * base. Most composables here follow one pattern. They fold the caller's change bits and the
 * composer's comparisons into a dirty word, skip the body when every slot reports unchanged, emit
 * a layout node or effects, and then register a restart lambda holding the original arguments.
 * ContentPanel gives panelBody and renderInputField one remembered visibility flag and one
 * coroutine scope. AccountHeader collects view-model flows and passes them down through
 * AccountCard and SectionContent to OptionCard, OptionList and FileSizeText, while
 * WebViewContainer fans out to WebViewContent, its three effect composables and WebPageEffect. The
 * remaining statics are standalone utilities for an int-list heap, binary search, path-data
 * parsing, file I/O, JSON lookups, theme attributes, EdgeEffect compatibility and float packing,
 * and getProcessName caches into the shared currentProcessName field.
 */
package unnamed;

import cn.norvavio.ainote.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EdgeEffect;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.internal.ParentSemanticsNodeElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import cn.norvavio.ainote.feature.account.profile.UserProfile;
import cn.norvavio.ainote.ui.AppActivity;
import cn.syvofen.support.base.utils.KApp;
import kotlin.jvm.internal.ClassReference;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;
import kotlinx.serialization.KSerializer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Subclasses supply nextIndex and previousIndex, which the IndexTree overrides at the end build
 * on, plus four reflection hooks. Every other method is static and is used without an instance.
 */
public abstract class AppUiUtils implements IndexTree {
   /**
    * Filled lazily by getProcessName and reused after that; it is fetched again only while it is
    * still null or empty.
    */
   public static String currentProcessName;
   public static final int DEFAULT_VALUE = 0;
   public static String appContext = "";
   public static Context applicationContext;
   /**
    * Handed to RowPolicies.rowMeasurePolicy in ProfileRow as the row's arrangement.
    */
   public static final SpacedArrangement rowArrangement = new SpacedArrangement(3);
   public static final SpacedArrangement columnArrangement = new SpacedArrangement(2);
   /**
    * Passed as the first argument to each ColumnPolicies.columnMeasurePolicy call here
    * (SectionContent, AccountCard and ProfileRow's inner column). It holds a TopArrangement; the
    * box layouts get their policy from BoxPolicies instead.
    */
   public static final TopArrangement boxMeasurePolicy = new TopArrangement();
   public static final Marker requestConfig = new Marker(4);
   public static final ComposableLambda tonalElevation = new ComposableLambdaImpl(-514279222, false, new DefaultLambdas(16));
   public static final SharedLock sharedLock = new SharedLock();
   /**
    * Zero-length arrays kept as static constants; being empty, they carry no state that could
    * change.
    */
   public static final KSerializer[] classRefs = new KSerializer[0];
   public static final long[] emptyLongs = new long[0];

   public AppUiUtils() {
   }

   /**
    * Draws a box around content that carries the input field's key, focus and semantics handlers.
    * The leading true, the trailing false and RootModifier.INSTANCE are fixed arguments that still
    * take change-tracking slots 0, 3 and 4.
    */
   public static final void renderInputField(InputPanelState state, MutableState visible, ComposableLambda content, Composer composer, int changed) {
      composer.startRestartGroup(1873232064);
      int dirty;
      // Each parameter owns a three-bit slot in changed, and slot 0 here is the fixed true
      // argument at mask 6. When the caller leaves the slot's low bits zero, the composer compares
      // the value and records 4 for changed or 2 for unchanged, shifted into the slot.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(true) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         // Bit 0x40 set by the caller switches the state comparison from changed, which uses
         // equality, to changedInstance, which compares identity.
         dirty |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(visible) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(false) ? 2048 : 1024;
      }
      // RootModifier.INSTANCE fills the modifier slot at 0x6000. It is still compared, so the
      // dirty word keeps one bit per slot for every parameter position.
      int modifierBits = changed & 0x6000;
      RootModifier modifier = RootModifier.INSTANCE;
      if (modifierBits == 0) {
         dirty |= composer.changed(modifier) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changedInstance(content) ? 131072 : 65536;
      }
      // The mask keeps bit 0 and the low bit of each of six slots. 74898 is 2 + 16 + 128 + 1024 +
      // 8192 + 65536, the pattern when all six slots report unchanged. Any changed slot, or a set
      // bit 0, makes the value differ, and the body runs.
      if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
         // The coroutine scope is created on the first composition only and reused afterwards, so
         // the semantics and focus lambdas keep one scope tied to this composition.
         Object remembered = composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(remembered);
         }
         CoroutineScope scope = (CoroutineScope) remembered;
         String label = StringResources.get(R.string.input_panel_label, composer);
         // Two handler layers keyed on state are stacked on the root modifier, using
         // StateKeyLambdas variants 0 and 1.
         Modifier stateModifier = StateModifiers.withHandler(StateModifiers.withHandler(modifier, state, new StateKeyLambdas(state, 0)), state,
               new StateKeyLambdas(state, 1));
         SemanticsLambdas semantics = new SemanticsLambdas(label, scope, state, 3);
         // The chain runs in this order: the two handlers, the semantics node built from the
         // label, scope and state, the focus listener, and finally the key listener, which also
         // receives visible.
         Modifier fieldModifier = androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(stateModifier.then(new ParentSemanticsNodeElement(semantics)),
               new FocusLambdas(0, scope, state)), new KeyLambdas(1, state, visible));
         MeasurePolicy policy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false);
         // The next lines emit one layout node. It is reused when recomposing and created when
         // inserting, and then the policy, locals, key hash and materialized modifier are pushed
         // into it.
         int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, fieldModifier);
         Function0 factory = UiNodeCompanion.constructor;
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, UiNodeCompanion.setMeasurePolicy, policy);
         Updater.set(composer, UiNodeCompanion.setLocalMap, locals);
         Function2 setKeyHash = UiNodeCompanion.setKeyHash;
         // The key hash is written only on insertion or when it differs from the remembered one,
         // which avoids a node update on every recomposition.
         if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), keyHash)) {
            Updater.setKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         Updater.set(composer, UiNodeCompanion.setModifier, materialized);
         // Shifting right by 15 moves the content slot (bits 16 to 18) down to slot 0 (bits 1 to
         // 3), so the lambda sees its own change state.
         content.invoke(composer, dirty >> 15 & 0xe);
         composer.endNode();
      } else {
         // When no slot changed, skipToGroupEnd leaves the recorded content of this group as it
         // is.
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         // The restart lambda captures the original arguments and changed, so a later
         // recomposition of this scope can call back with the same inputs.
         recomposeScope.updateScope(new InputBoxRestart(state, visible, content, changed));
      }
   }

   /**
    * Binary search over the first size entries of list.content, which must be sorted by
    * IndexedItem.index in ascending order. An exact match returns its position; otherwise the
    * result is usually the last item below key. Example with indices 10, 20, 30: key 25 probes 20,
    * moves low to 2, sees 25 < 30 and returns 1. Key 5 returns 0, key 35 returns 2, and an empty
    * list returns 0.
    */
   public static final int findIndexByKey(int key, ObjectListBuffer list) {
      int high = list.size - 1;
      int low = 0;
      // The range shrinks until low meets high, and the last remaining position is returned
      // without a final comparison.
      while (low < high) {
         int mid = (high - low) / 2 + low;
         Object[] items = list.content;
         int index = ((IndexedItem) items[mid]).index;
         if (index == key) {
            return mid;
         }
         if (index >= key) {
            high = mid - 1;
            continue;
         }
         low = mid + 1;
         // low is at most high here, so items[low] lies inside the searched range. A key that
         // falls between mid and its right neighbour ends the search at mid.
         if (key < ((IndexedItem) items[low]).index) {
            return mid;
         }
      }
      return low;
   }

   /**
    * Adds value to a max-heap stored in heap, with the largest value at index 0. The parent of
    * position p is (p + 1 >>> 1) - 1, the same as (p - 1) / 2. Example: appending 8 to 9, 5, 3
    * places it at position 3, whose parent 1 holds 5, so 5 moves down and 8 takes position 1. The
    * next parent, 0, holds 9, and the loop stops, giving 9, 8, 3, 5.
    */
   public static final void insertIntoHeap(IntListBuffer heap, int value) {
      // A value equal to the root or to the last element is not added again, but equal values
      // elsewhere in the heap are still inserted. The size check keeps get(0) off an empty list.
      if (heap.size != 0 && (heap.get(0) == value || heap.get(heap.size - 1) == value)) {
         return;
      }
      int position = heap.size;
      heap.add(value);
      int parent;
      // sift the new value up while it is larger than its parent
      for (; position > 0; position = parent) {
         parent = (position + 1 >>> 1) - 1;
         int parentValue = heap.get(parent);
         if (value <= parentValue) {
            break;
         }
         // The parent moves down into the hole instead of swapping, and value is written once at
         // its final position below.
         heap.set(position, parentValue);
      }
      heap.set(position, value);
   }

   /**
    * Adds the page-up, page-down, page-left and page-right accessibility actions to info for a
    * scrollable node. Each is added only when the node's semantics props hold that action, and it
    * reuses that action's label. A node whose role value is 8 gets none, while a missing role
    * counts as allowed.
    */
   public static final void addPageActions(NodeInfo info, SemanticsNodeInfo node) {
      SemanticsConfig config = node.config;
      PropertyMap props = config.props;
      PropertyKey roleKey = SemanticsProps.role;
      RoleValue role = (RoleValue) config.props.get(roleKey);
      if (MiscHelpers.isScrollable(node) && (role == null || role.value != 8)) {
         AccessibilityActionInfo pageUp = (AccessibilityActionInfo) props.get(SemanticsActions.pageUp);
         if (pageUp != null) {
            info.addAction(new ActionInfo(android.R.id.accessibilityActionPageUp, pageUp.label));
         }
         AccessibilityActionInfo pageDown = (AccessibilityActionInfo) props.get(SemanticsActions.pageDown);
         if (pageDown != null) {
            info.addAction(new ActionInfo(android.R.id.accessibilityActionPageDown, pageDown.label));
         }
         AccessibilityActionInfo pageLeft = (AccessibilityActionInfo) props.get(SemanticsActions.pageLeft);
         if (pageLeft != null) {
            info.addAction(new ActionInfo(android.R.id.accessibilityActionPageLeft, pageLeft.label));
         }
         AccessibilityActionInfo pageRight = (AccessibilityActionInfo) props.get(SemanticsActions.pageRight);
         if (pageRight != null) {
            info.addAction(new ActionInfo(android.R.id.accessibilityActionPageRight, pageRight.label));
         }
      }
   }

   /**
    * Writes text as UTF-8 right after the last non-zero byte of the file, so trailing zero bytes
    * are overwritten rather than left before the new text. Example: a five-byte file holding ab
    * followed by three zeros is scanned back to position 2, and the text is written from there. An
    * empty or all-zero file is written from 0. Failures are logged, not rethrown.
    */
   public static void appendText(String path, String text) {
      SharedUtils.logInfo("KApmCommon", "appendText text = %s", text);
      byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
      RandomAccessFile file = null;
      try {
         // Mode rws writes every change to content and metadata synchronously, and it creates the
         // file when it is missing.
         file = new RandomAccessFile(path, "rws");
         long length = file.length();
         long position = 0L;
         if (length > 0L) {
            // The whole file is mapped read-only only so it can be scanned from the end.
            ByteBuffer buffer = file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
            long end;
            // skip the zero padding at the end of the file
            for (end = file.length(); end > 0L && buffer.get((int) end - 1) == 0; end -= 1L) {
            }
            position = end;
         }
         file.seek(position);
         file.write(bytes);
      } catch (Exception e) {
         SharedUtils.logError("KApmCommon", "ApmFileUtil appendText failed", e);
      } finally {
         if (file != null) {
            try {
               file.close();
            } catch (Exception ignored) {
            }
         }
      }
   }

   public static void setMimeTypes(Intent intent, WebChromeClient.FileChooserParams params) {
      // The extra is removed first, so a list from an earlier call can't survive when fewer than
      // two types remain.
      intent.removeExtra("android.intent.extra.MIME_TYPES");
      Iterable acceptTypes = MimeTypes.acceptTypes(params);
      ArrayList mimeTypes = new ArrayList<>();
      for (String type : (Iterable<String>) acceptTypes) {
         String mimeType = MimeTypes.normalize(type);
         if (mimeType != null) {
            mimeTypes.add(mimeType);
         }
      }
      List distinct = ListUtils.distinct(mimeTypes);
      int size = distinct.size();
      if (size != 0) {
         if (size != 1) {
            intent.setType("*/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", (String[]) distinct.toArray(new String[0]));
            return;
         }
         intent.setType((String) ListUtils.single(distinct));
      }
   }

   /**
    * Returns at once for true; a false condition goes to Failures.fail.
    */
   public static void checkCondition(boolean condition) {
      if (condition) {
         return;
      }
      Failures.fail();
   }

   /**
    * Null is ignored. Only an IOException from close is caught and printed; other exceptions still
    * propagate.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Returns a new array of newLength, copying the first min(newLength, source.length) values,
    * with extra slots left at 0. Example: 1, 2, 3 with newLength 2 gives 1, 2, and with 5 it gives
    * 1, 2, 3, 0, 0. A negative length goes to Failures.fail, and null is returned if that call
    * comes back.
    */
   public static float[] copyFloats(float[] source, int newLength) {
      if (newLength >= 0) {
         int length = source.length;
         if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
         }
         int count = Math.min(newLength, length);
         float[] copy = new float[newLength];
         System.arraycopy(source, 0, copy, 0, count);
         return copy;
      }
      Failures.fail();
      return null;
   }

   /**
    * Splits path data into one PathCommand per command letter, holding the numbers that follow
    * that letter. Example: M10-20.5.5z yields M with 10, -20.5 and 0.5, then z with no values. A
    * number that Float.parseFloat rejects goes to Failures.failWith with the bad segment, and null
    * is returned.
    */
   public static PathCommand[] parsePathData(String data) {
      ArrayList list = new ArrayList<>();
      int start = 0;
      int end;
      // end starts at 1, and the loop update steps past the letter that began the previous
      // segment, so each search starts after a command letter.
      for (end = 1; end < data.length(); end++) {
         // advance to the next command letter; 'e' and 'E' belong to exponents
         for (; end < data.length(); end++) {
            char c = data.charAt(end);
            // (c - 90) * (c - 65) <= 0 holds for A to Z, and the second product holds for a to z.
            // So any ASCII letter except e or E ends the segment.
            if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e' && c != 'E') {
               break;
            }
         }
         // Trimming drops spaces before the next letter. An empty segment, such as leading
         // whitespace before the first letter, adds nothing.
         String segment = data.substring(start, end).trim();
         if (!segment.isEmpty()) {
            float[] values;
            // z and Z close a path and take no numbers, so they get an empty array without
            // parsing.
            if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
               try {
                  // A segment can't hold more numbers than characters, so this array is large
                  // enough; copyFloats trims it to count afterwards.
                  float[] parsed = new float[segment.length()];
                  int length = segment.length();
                  int count = 0;
                  // Parsing starts at 1 to skip the command letter.
                  int position = 1;
                  while (position < length) {
                     boolean afterExponent = false;
                     boolean seenDot = false;
                     boolean endOfNumber = false;
                     boolean keepSeparator = false;
                     int index;
                     for (index = position; index < segment.length(); index++) {
                        char c = segment.charAt(index);
                        // A space or comma ends the current number and is consumed. A minus sign
                        // ends it when it is not the number's first character and does not follow
                        // an exponent letter, and a second decimal point also ends it. Both of
                        // those are kept as the start of the next number.
                        if (c != ' ') {
                           if (c != 'E' && c != 'e') {
                              switch (c) {
                                 case ',':
                                    afterExponent = false;
                                    endOfNumber = true;
                                    break;
                                 case '-':
                                    if (index != position && !afterExponent) {
                                       afterExponent = false;
                                       endOfNumber = true;
                                       keepSeparator = true;
                                       break;
                                    }
                                    afterExponent = false;
                                    break;
                                 case '.':
                                    if (!seenDot) {
                                       afterExponent = false;
                                       seenDot = true;
                                       break;
                                    }
                                    afterExponent = false;
                                    endOfNumber = true;
                                    keepSeparator = true;
                                    break;
                                 default:
                                    afterExponent = false;
                                    break;
                              }
                           } else {
                              afterExponent = true;
                           }
                        } else {
                           afterExponent = false;
                           endOfNumber = true;
                        }
                        if (endOfNumber) {
                           break;
                        }
                     }
                     // Two separators in a row give an empty span, which is skipped instead of
                     // parsed.
                     if (position < index) {
                        parsed[count] = Float.parseFloat(segment.substring(position, index));
                        count++;
                     }
                     if (keepSeparator) {
                        position = index;
                     } else {
                        position = index + 1;
                     }
                  }
                  values = copyFloats(parsed, count);
               } catch (NumberFormatException e) {
                  Failures.failWith(InlineHelpers.concat("error in parsing \"", segment, "\""), e);
                  return null;
               }
            } else {
               values = new float[0];
            }
            char command = segment.charAt(0);
            list.add(new PathCommand(command, values));
         }
         start = end;
      }
      // A command letter that is the last character never starts a segment inside the loop, so it
      // is added here with no values. This also covers input that is a single letter, while an
      // empty string adds nothing.
      if (end - start == 1 && start < data.length()) {
         char command = data.charAt(start);
         float[] values = new float[0];
         list.add(new PathCommand(command, values));
      }
      return (PathCommand[]) list.toArray(new PathCommand[0]);
   }

   /**
    * Deletes each non-empty path in list and logs whether File.delete returned true. The try wraps
    * the whole loop, so the first exception ends the pass and leaves the remaining paths
    * undeleted; that exception is logged, not thrown.
    */
   public static void deleteFiles(ArrayList list) {
      if (!list.isEmpty()) {
         try {
            int size = list.size();
            int index = 0;
            while (index < size) {
               Object item = list.get(index);
               index++;
               String path = (String) item;
               if (TextUtils.isEmpty(path)) {
                  continue;
               }
               SharedUtils.logInfo("KApmFile", "deleteFiles---success:" + new File(path).delete());
            }
         } catch (Exception e) {
            SharedUtils.logError("KApmFile", "deleteFiles---fail:" + e);
         }
      }
   }

   /**
    * Returns index unchanged when key is null, list is empty, or keyAt(index) already equals key.
    * Otherwise it asks keyIndex for the key's position and falls back to index when that lookup
    * returns -1. Example: index 2 with the key stored at 5 returns 5. An index at or past size
    * also triggers the lookup.
    */
   public static final int findIndexOf(int index, KeyedList list, Object key) {
      if (key != null && list.size() != 0 && (index >= list.size() || !key.equals(list.keyAt(index)))) {
         int found = list.keyIndex.indexOf(key);
         if (found != -1) {
            return found;
         }
      }
      return index;
   }

   /**
    * Looks up the EntryProvider for host, which must be a ComponentEntry, and builds the state
    * from a new scope and a factory over the entry's owner and registry. A null key throws
    * NullPointerException from Objects.requireNonNull.
    */
   public static ScreenModelState createScreenState(ComponentHost host, StateKey key) {
      ComponentEntry entry = (ComponentEntry) (EntryProvider) ComposeEntries.lookup(EntryProvider.class, host);
      ScopeHolder holder = entry.createScope();
      FactoryLambdas factory = new FactoryLambdas(8, entry.owner, entry.registry);
      return new ScreenModelState(holder, Objects.requireNonNull(key), factory);
   }

   /**
    * Unwraps any chain of WrappedDescriptor until a ClassDescriptor supplies its type. Any other
    * descriptor, at any depth, gives null.
    */
   public static final ClassReference getKotlinClass(TypeDescriptor descriptor) {
      if (descriptor instanceof ClassDescriptor) {
         return ((ClassDescriptor) descriptor).type;
      }
      if (descriptor instanceof WrappedDescriptor) {
         return getKotlinClass(((WrappedDescriptor) descriptor).inner);
      }
      return null;
   }

   /**
    * Reads the high and low 32 bits as two raw float values, halves each and packs them back the
    * same way. Example: floats 100 and 40 come back as 50 and 20. The low half is masked with
    * 0xffffffff so the sign bits of a negative float don't spill into the high word.
    */
   public static final long packIntIntToLong(long packed) {
      float width = Float.intBitsToFloat((int) (packed >> 32)) / 2.0F;
      float height = Float.intBitsToFloat((int) (packed & 0xffffffffL)) / 2.0F;
      long widthBits = Float.floatToRawIntBits(width);
      return Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
   }

   /**
    * EdgeEffect distance exists only on API 31 and later; older releases report 0.
    */
   public static float getEdgeDistance(EdgeEffect effect) {
      if (Build.VERSION.SDK_INT >= 31) {
         return EdgeEffectApi31.getDistance(effect);
      }
      return 0.0F;
   }

   /**
    * Returns the first value under keys, taken in order, that is a JSON object. A value of another
    * type makes the cast throw; the exception is caught and the next key is tried, and a null node
    * is handled the same way. With no match it returns a new empty JsonObject that is not added to
    * node.
    */
   public static JsonObject findFirstConfig(JsonObject node, String... keys) {
      for (String key : keys) {
         try {
            JsonObject config = (JsonObject) node.asMap().get(key);
            if (config != null) {
               return config;
            }
         } catch (Exception ignored) {
         }
      }
      return new JsonObject();
   }

   /**
    * Returns the string form of the first value under keys that is present, not JSON null, not an
    * object, and not empty per StringHelpers.isEmpty. Otherwise, or for a null node, it returns an
    * empty string. Example: with a set to an object and b set to 42, keys a and b give 42.
    */
   public static String findFirstConfigValue(JsonObject node, String... keys) {
      if (node != null) {
         for (String key : keys) {
            JsonElement value = node.get(key);
            if (value != null && !value.isJsonNull() && !value.isJsonObject()) {
               String text = value.getAsString();
               if (!StringHelpers.isEmpty(text)) {
                  return text;
               }
            }
         }
      }
      return "";
   }

   /**
    * KApp is asked only while the cached name is null or empty. After that, every caller gets the
    * cached value, whatever context it passes.
    */
   public static String getProcessName(Context context) {
      if (TextUtils.isEmpty(currentProcessName)) {
         currentProcessName = KApp.getCurrentProcessName(context);
      }
      return currentProcessName;
   }

   /**
    * The new task is passed twice to MiscHelpers.createCoroutine together with block, and the
    * resulting continuation is stored on that same task before it is returned.
    */
   public static SuspendTask createState(SuspendScopeBlock block) {
      SuspendTask task = new SuspendTask();
      task.continuation = MiscHelpers.createCoroutine(task, task, block);
      return task;
   }

   /**
    * Copies source into target with a single FileChannel.transferTo over the source's size, and
    * FileOutputStream creates target or replaces its content. I/O errors propagate to the caller,
    * while the finally block closes both streams and both channels, each quietly.
    */
   public static void copyFile(File source, File target) throws IOException {
      FileInputStream input = null;
      FileOutputStream output = null;
      FileChannel inputChannel = null;
      FileChannel outputChannel = null;
      try {
         input = new FileInputStream(source);
         output = new FileOutputStream(target);
         inputChannel = input.getChannel();
         outputChannel = output.getChannel();
         inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
      } finally {
         closeQuietly(input);
         closeQuietly(inputChannel);
         closeQuietly(output);
         closeQuietly(outputChannel);
      }
   }

   /**
    * Draws a circle of the given size, filled with the avatar background, with the upper-cased
    * first character of name centered in it. An empty name shows a question mark. Text size is
    * size / 3 sp using integer division, so size 40 gives 13 sp.
    */
   public static final void AvatarInitial(String name, int size, Composer composer, int changed) {
      composer.startRestartGroup(1032537977);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (composer.changed(name) ? 4 : 2);
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(size) ? 32 : 16;
      }
      // 18 is 2 + 16: both slots report unchanged.
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         Character first;
         if (name.length() == 0) {
            first = null;
         } else {
            first = name.charAt(0);
         }
         String initial;
         if (first != null) {
            // Locale.ROOT keeps the upper-casing independent of the device language.
            initial = String.valueOf(first.charValue()).toUpperCase(Locale.ROOT);
         } else {
            initial = "?";
         }
         // The modifier sizes the box, clips it to a circle and paints the background inside the
         // clip, so the rectangle background shape still shows as a circle.
         Modifier modifier = androidx.compose.foundation.FoundationModifiers.background(Clips.clip(androidx.compose.foundation.layout.SizeKt.size(RootModifier.INSTANCE, size), RoundedShapes.circle),
               AppColors.avatarBackground(composer), RoundedShapes.rectangle);
         MeasurePolicy policy = BoxPolicies.boxMeasurePolicy(Alignments.Center, false);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
         Function0 factory = UiNodeCompanion.constructor;
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, UiNodeCompanion.setMeasurePolicy, policy);
         Updater.set(composer, UiNodeCompanion.setLocalMap, locals);
         Function2 setKeyHash = UiNodeCompanion.setKeyHash;
         if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), keyHash)) {
            Updater.setKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         Updater.set(composer, UiNodeCompanion.setModifier, materialized);
         long fontSize = TextUnits.sp(size / 3);
         FontWeightValue weight = FontWeightValue.Medium;
         TextKt.Text(initial, null, AppColors.primaryText(composer), fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
               1572864, 0, 262058);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new AvatarInitialRestart(name, size, changed));
      }
   }

   /**
    * On API 31 and later the platform returns how much of deltaDistance the effect consumed. Older
    * releases give no such result, so the legacy pull is applied and the full deltaDistance is
    * reported as consumed.
    */
   public static float onPull(EdgeEffect effect, float deltaDistance, float displacement) {
      if (Build.VERSION.SDK_INT >= 31) {
         return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement);
      }
      EdgeEffectLegacy.onPull(effect, deltaDistance, displacement);
      return deltaDistance;
   }

   /**
    * Hosts a top-start box holding the optional bottom sheet from panelBody and the input field
    * from renderInputField. Both share one remembered coroutine scope and one visible flag that
    * starts as false. A DisposableEffect keyed on state ties EffectLambdas variant 10 to the
    * lifetime of that state.
    */
   public static final void ContentPanel(BottomSheetState sheetState, ComposableLambda sheetContent, InputPanelState state, ComposableLambda inputContent,
         Composer composer, int changed) {
      composer.startRestartGroup(-1221877520);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(sheetState) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(sheetContent) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= ((changed & 0x200) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
      }
      int modifierBits = changed & 0xc00;
      RootModifier modifier = RootModifier.INSTANCE;
      if (modifierBits == 0) {
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         // The fixed null, false, true and false arguments still take slots 4 to 7, and the bit
         // remapping below reads them.
         dirty |= composer.changedInstance(null) ? 16384 : 8192;
      }
      if ((changed & 0x30000) == 0) {
         dirty |= composer.changed(false) ? 131072 : 65536;
      }
      if ((0x180000 & changed) == 0) {
         dirty |= composer.changed(true) ? 1048576 : 524288;
      }
      if ((0xc00000 & changed) == 0) {
         dirty |= composer.changed(false) ? 8388608 : 4194304;
      }
      int flags = (0x6000000 & changed) == 0 ? dirty | (composer.changedInstance(inputContent) ? 67108864 : 33554432) : dirty;
      // There are nine slots, including the fixed RootModifier.INSTANCE, null, false, true and
      // false arguments. 38347922 is all nine fields at 2.
      if (composer.shouldExecute((0x2492493 & flags) != 38347922, flags & 1)) {
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (remembered == empty) {
            remembered = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(remembered);
         }
         CoroutineScope scope = (CoroutineScope) remembered;
         Object rememberedVisible = composer.rememberedValue();
         if (rememberedVisible == empty) {
            // visible is created here rather than passed in, so its slot in the child calls below
            // gets a fixed value instead of bits from flags.
            rememberedVisible = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(rememberedVisible);
         }
         MutableState visible = (MutableState) rememberedVisible;
         MeasurePolicy policy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false);
         int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
         Function0 factory = UiNodeCompanion.constructor;
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, UiNodeCompanion.setMeasurePolicy, policy);
         Updater.set(composer, UiNodeCompanion.setLocalMap, locals);
         Function2 setKeyHash = UiNodeCompanion.setKeyHash;
         if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), keyHash)) {
            Updater.setKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         Updater.set(composer, UiNodeCompanion.setModifier, materialized);
         // Only a ready state shows the sheet. The empty group in the other branch keeps the group
         // layout stable when readiness flips.
         if (state.isReady()) {
            composer.startReplaceableGroup(-1891243071);
            // Bits are moved into panelBody's slots. flags >> 3 & 0x70 moves state from slot 2 to
            // slot 1, flags >> 6 & 0x380 moves the null from slot 4 to slot 2, and flags << 15 &
            // 0x380000 moves sheetContent from slot 1 to slot 6. skipPartiallyExpanded gets no
            // bits and is compared inside.
            panelBody(sheetState, state, scope, false, visible, sheetContent, composer,
                  flags & 0xe | 0x30000 | flags >> 3 & 0x70 | flags >> 6 & 0x380 | flags << 15 & 0x380000);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceableGroup(-1890863476);
            composer.endReplaceGroup();
         }
         // flags >> 18 & 0xe brings the fixed true from slot 6 to slot 0, and flags >> 12 & 0x1c00
         // brings the false from slot 7 to slot 3. flags << 3 & 0xe000 lifts the modifier from
         // slot 3 to slot 4, and flags >> 9 & 0x70000 brings inputContent from slot 8 to slot 5.
         renderInputField(state, visible, inputContent, composer,
               flags >> 18 & 0xe | 0x180 | flags >> 3 & 0x70 | flags >> 12 & 0x1c00 | 0xe000 & flags << 3 | flags >> 9 & 0x70000);
         composer.endNode();
         // A state slot of 256, which is 4 << 6, means state was marked changed. When bit 0x200 is
         // set, identity is checked again. In either case the effect lambda is rebuilt.
         boolean stateChanged = (flags & 0x380) == 256 || (flags & 0x200) != 0 && composer.changedInstance(state);
         Object rememberedEffect = composer.rememberedValue();
         if (stateChanged || rememberedEffect == empty) {
            rememberedEffect = new EffectLambdas(10, state);
            composer.updateRememberedValue(rememberedEffect);
         }
         // Because the effect is keyed on state, it is disposed and set up again whenever a
         // different state arrives.
         EffectsKt.DisposableEffect(state, (Function1) rememberedEffect, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new PanelLambdas(sheetState, sheetContent, state, inputContent, changed));
      }
   }

   /**
    * Returns ParsedInfo only for a JSON object whose code is 0 or absent and whose id, link_id and
    * url are all non-blank. The fields are read from the data object when present and from the top
    * level otherwise. Example: {code:0,data:{id:a,link_id:b,url:u}} gives a, b, u. Code 1, a blank
    * field, text that does not start with a brace, or any parse error gives null.
    */
   public static ParsedInfo parseJsonResponse(String response) {
      String trimmed;
      if (response != null) {
         trimmed = TextUtil.trim(response).toString();
      } else {
         trimmed = null;
      }
      if (trimmed == null) {
         trimmed = "";
      }
      // A cheap prefix check rejects non-object text before a JSONObject is built.
      if (!StringChecks.startsWith(trimmed, "{", false)) {
         return null;
      }
      Object result;
      try {
         JSONObject object = new JSONObject(trimmed);
         if (object.optInt("code", 0) == 0) {
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
               object = data;
            }
            String id = object.optString("id", "");
            String linkId = object.optString("link_id", "");
            String url = object.optString("url", "");
            if (!TextUtil.isBlank(id) && !TextUtil.isBlank(linkId) && !TextUtil.isBlank(url)) {
               result = new ParsedInfo(id, linkId, url);
            } else {
               result = null;
            }
         } else {
            result = null;
         }
      } catch (Throwable e) {
         // Errors are captured as a Failure result and mapped to null below, so no exception from
         // parsing leaves this method.
         result = new Failure(e);
      }
      return (ParsedInfo) (!(result instanceof Failure) ? result : null);
   }

   /**
    * Draws onDraw behind an empty spacer laid out by modifier. The modifier slot is compared on
    * every call, even when the caller already supplied its bits.
    */
   public static final void DrawOverlay(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
      composer.startRestartGroup(-932836462);
      int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onDraw) ? 32 : 16;
      }
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         Spacers.spacer(composer, androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, onDraw));
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new ContentLambdas(changed, 4, modifier, onDraw));
      }
   }

   /**
    * Centers the items as one block. The first starts at (totalSize - sum of sizes) / 2, and each
    * following item starts after the previous size, rounded with Math.round. Example: totalSize
    * 100 with sizes 20 and 30 gives 25 and 45. With reverseInput the walk starts from the last
    * item, giving 55 and 25 for the same input. Sizes larger than totalSize make the start
    * negative, and outPositions needs at least sizes.length entries.
    */
   public static void arrangeSpaces(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
      int index = 0;
      int consumed = 0;
      for (int size : sizes) {
         consumed += size;
      }
      float position = (totalSize - consumed) / 2.0F;
      if (!reverseInput) {
         int length = sizes.length;
         int outIndex = 0;
         while (index < length) {
            int size = sizes[index];
            outPositions[outIndex] = Math.round(position);
            position += (float) size;
            index++;
            outIndex++;
         }
      } else {
         for (int i = sizes.length - 1; -1 < i; i--) {
            int size = sizes[i];
            outPositions[i] = Math.round(position);
            position += (float) size;
         }
      }
   }

   /**
    * Resolves attr against the context theme, following references to their final value; null
    * means the theme does not define it.
    */
   public static TypedValue resolveThemeValue(Context context, int attr) {
      TypedValue value = new TypedValue();
      if (context.getTheme().resolveAttribute(attr, value, true)) {
         return value;
      }
      return null;
   }

   /**
    * Remembers one PageSession for this composition and observes lifecycle with it. It also runs a
    * launch keyed on isThisPage and passes isThisPage, with a remembered back-press handler, to
    * SharedUtils.backHandler.
    */
   public static final void WebPageEffect(boolean isThisPage, WebView view, WebController controller, AppActivity activity, Composer composer, int changed) {
      composer.startRestartGroup(342571902);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(isThisPage) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(view) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(controller) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(activity) ? 2048 : 1024;
      }
      if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (remembered == empty) {
            // Created once and kept across recompositions, so the launch and back-press lambdas
            // see the same session.
            remembered = new PageSession();
            composer.updateRememberedValue(remembered);
         }
         PageSession session = (PageSession) remembered;
         String label = StringResources.get(R.string.press_back_again_to_exit, composer);
         LifecycleEffects.observeLifecycle(session, composer, 0);
         Boolean key = isThisPage;
         int pageBits = dirty & 0xe;
         // A page slot of 4 means isThisPage changed, which forces a new launch lambda.
         boolean pageChanged = pageBits == 4;
         boolean launchChanged = composer.changedInstance(session) | pageChanged;
         Object rememberedLaunch = composer.rememberedValue();
         if (launchChanged || rememberedLaunch == empty) {
            rememberedLaunch = new LaunchLambdas(isThisPage, session, null);
            composer.updateRememberedValue(rememberedLaunch);
         }
         // Keyed on isThisPage alone, so the launch restarts only when that flag flips.
         EffectsKt.LaunchedEffect(key, (SuspendScopeBlock) rememberedLaunch, composer, 0);
         // The back-press handler captures view, session, activity, the label text and controller,
         // so a change to any of them builds a new handler.
         boolean backChanged = composer.changedInstance(view) | composer.changedInstance(session) | composer.changedInstance(activity)
               | composer.changed(label) | composer.changedInstance(controller);
         Object rememberedBack = composer.rememberedValue();
         if (backChanged || rememberedBack == empty) {
            BackPressHandler handler = new BackPressHandler(session, controller, view, activity, label);
            composer.updateRememberedValue(handler);
            rememberedBack = handler;
         }
         // pageBits passes the change bits of isThisPage through as slot 0.
         SharedUtils.backHandler(isThisPage, (Function0) rememberedBack, composer, pageBits, 0);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new WebLambdas(isThisPage, view, controller, activity, changed));
      }
   }

   /**
    * Only a resolved value of type 18 is read, with non-zero data meaning true. Any other type, or
    * an unresolved attribute, gives defaultValue.
    */
   public static boolean getThemeBoolean(Context context, int attr, boolean defaultValue) {
      TypedValue value = resolveThemeValue(context, attr);
      if (value != null && value.type == 18) {
         return value.data != 0;
      }
      return defaultValue;
   }

   /**
    * Pops the root of the max-heap that insertIntoHeap builds, and keeps popping while the new
    * root equals it, so duplicates of that value leave together. Example: 9, 9, 5 becomes 5 and
    * returns 9, while 9, 7, 5 becomes 7, 5. Expects a non-empty heap, since index 0 is read before
    * any size check.
    */
   public static final int removeMinValue(IntListBuffer heap) {
      int top = heap.get(0);
      while (heap.size != 0 && heap.get(0) == top) {
         int count = heap.size;
         if (count == 0) {
            ListErrors.throwNoSuchElement("IntList is empty.");
            return 0;
         }
         int[] content = heap.content;
         count--;
         // The last element fills the root before the tail is removed.
         heap.set(0, content[count]);
         heap.removeAt(heap.size - 1);
         int newSize = heap.size;
         // Positions below half have at least a left child, so the sift stops once index reaches
         // half.
         int half = newSize >>> 1;
         int index = 0;
         // sift the moved value down to restore the heap order
         while (index < half) {
            int current = heap.get(index);
            int right = (index + 1) * 2;
            int left = right - 1;
            int leftValue = heap.get(left);
            // When a right child exists and is larger than the left, it is the only candidate;
            // otherwise the left child is compared.
            if (right < newSize) {
               int rightValue = heap.get(right);
               if (rightValue > leftValue) {
                  if (rightValue > current) {
                     heap.set(index, rightValue);
                     heap.set(right, current);
                     index = right;
                     continue;
                  }
                  break;
               }
            }
            if (leftValue <= current) {
               break;
            }
            heap.set(index, leftValue);
            heap.set(left, current);
            index = left;
         }
      }
      return top;
   }

   /**
    * Snapshots list into a read-only list. Size 0 gives the shared EmptyList, size 1 gives a
    * singleton, and larger lists give an unmodifiable view over a fresh ArrayList, so later
    * changes to list are not seen.
    */
   public static final List unmodifiableListCopy(List list) {
      int size = list.size();
      if (size != 0) {
         if (size != 1) {
            return Collections.unmodifiableList(new ArrayList<>(list));
         }
         return Collections.singletonList(ListUtils.first(list));
      }
      return EmptyList.INSTANCE;
   }

   /**
    * Draws a top-start box that may hold a link web view and loading status text. The web view
    * appears only for a LinkInfoState while host.controller is set. It loads page.currentUrl, or
    * the link's own url when that is null, with bottomPadding below it. The preparing status and
    * the step status are independent, so both can appear in the same box.
    */
   public static final void AvatarWithStatus(InfoState info, LoginStep step, float bottomPadding, HomeWebViewHost host, Modifier modifier, Composer composer,
         int changed) {
      PageState page = host.page;
      composer.startRestartGroup(-1071655290);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composer.changed(info) : composer.changedInstance(info)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         // The enum is compared through its ordinal, and a null step compares as -1.
         dirty |= composer.changed(step == null ? -1 : step.ordinal()) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(bottomPadding) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(host) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(modifier) ? 16384 : 8192;
      }
      if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
         MeasurePolicy policy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
         Function0 factory = UiNodeCompanion.constructor;
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, UiNodeCompanion.setMeasurePolicy, policy);
         Updater.set(composer, UiNodeCompanion.setLocalMap, locals);
         Function2 setKeyHash = UiNodeCompanion.setKeyHash;
         if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), keyHash)) {
            Updater.setKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         Updater.set(composer, UiNodeCompanion.setModifier, materialized);
         if (info instanceof LinkInfoState && host.controller != null) {
            composer.startReplaceableGroup(1655863146);
            // The movable group keyed by page.key lets the web view's composition follow the page
            // identity rather than its call position.
            composer.startMovableGroup(-85132090, page.key);
            ParsedInfo link = ((LinkInfoState) info).info;
            String url = link.url;
            String currentUrl = page.currentUrl;
            UpdateLinkScope(link, currentUrl != null ? currentUrl : url, host.controller, host.onLinkUpdate,
                  androidx.compose.foundation.layout.PaddingKt.paddingDefault(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize, 0.0F, 0.0F, 0.0F, bottomPadding, 7), composer, 0);
            composer.endReplaceGroup();
            // The replaceable groups in both branches keep the group structure aligned when
            // preparing changes.
            if (page.preparing) {
               composer.startReplaceableGroup(1656443280);
               UpdateStatus(LoginStep.PREPARING, composer, 6);
            } else {
               composer.startReplaceableGroup(1645633270);
            }
            composer.endReplaceGroup();
         } else {
            composer.startReplaceableGroup(1645633270);
         }
         composer.endReplaceGroup();
         if (step == null) {
            composer.startReplaceableGroup(1656557235);
         } else {
            composer.startReplaceableGroup(1656557236);
            UpdateStatus(step, composer, 0);
         }
         composer.endReplaceGroup();
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new PageContentRestart(info, step, bottomPadding, host, modifier, changed));
      }
   }

   /**
    * Uses the same snapshot rule as the list copy: the empty map for size 0, a singleton map for
    * one entry, and otherwise an unmodifiable view over a LinkedHashMap copy, which keeps the
    * source's iteration order.
    */
   public static final Map unmodifiableMapCopy(Map map) {
      int size = map.size();
      if (size != 0) {
         if (size != 1) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(map));
         }
         Map.Entry entry = (Map.Entry) ListUtils.firstOf((Iterable) map.entrySet());
         return Collections.singletonMap(entry.getKey(), entry.getValue());
      }
      return MapsKt.emptyMap();
   }

   /**
    * Installs one DisposableEffect keyed on Unit, so it is set up on entry and disposed on exit
    * rather than on every argument change. Each argument goes through rememberUpdated first, which
    * lets the effect read the latest view, controller and callbacks without restarting.
    */
   public static final void WebViewEffects(WebView view, WebController controller, Function0 onStart, Function0 onStop, Composer composer, int changed) {
      composer.startRestartGroup(1937951393);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(view) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(controller) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onStart) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onStop) ? 2048 : 1024;
      }
      if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         MutableState viewState = StateFactory.rememberUpdated(view, composer);
         MutableState controllerState = StateFactory.rememberUpdated(controller, composer);
         MutableState startState = StateFactory.rememberUpdated(onStart, composer);
         MutableState stopState = StateFactory.rememberUpdated(onStop, composer);
         boolean statesChanged = composer.changed(viewState) | composer.changed(controllerState) | composer.changed(stopState) | composer.changed(startState);
         Object remembered = composer.rememberedValue();
         if (statesChanged || remembered == Composer.Companion.getEmpty()) {
            // The dispatcher receives the states in the order view, controller, stop, start, with
            // variant 3.
            remembered = new FourArgLambdaDispatcher(viewState, controllerState, stopState, startState, 3);
            composer.updateRememberedValue(remembered);
         }
         Function1 effect = (Function1) remembered;
         EffectsKt.DisposableEffect(Unit.INSTANCE, effect, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new PanelLambdas(view, controller, onStart, onStop, changed));
      }
   }

   /**
    * Launches a block keyed on view and visible, so it restarts whenever either one changes. The
    * block itself is rebuilt on a new view instance or when visible is marked changed.
    */
   public static final void WebViewVisibility(WebView view, boolean visible, Composer composer, int changed) {
      composer.startRestartGroup(-1609951751);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(view) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(visible) ? 32 : 16;
      }
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         Boolean key = visible;
         // (dirty & 0x70) == 32 reads slot 1 as 4 << 3, the changed mark for visible.
         boolean keysChanged = composer.changedInstance(view) | (dirty & 0x70) == 32;
         Object remembered = composer.rememberedValue();
         if (keysChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new LaunchLambdas(view, visible, null, 2);
            composer.updateRememberedValue(remembered);
         }
         EffectsKt.LaunchedEffect(view, key, (SuspendScopeBlock) remembered, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new RestartableContentLambda(view, visible, changed, 2));
      }
   }

   /**
    * Renders the web view content for host and adds two page-level effects. One is a launch keyed
    * on isThisPage and the web view. The other is WebPageEffect, which is told the page is current
    * only when isThisPage is true and host has a web view.
    */
   public static final void WebViewContainer(LifecycleOwner owner, boolean isThisPage, HomeWebViewHost host, boolean visible, AppActivity activity,
         Function0 onBack, Composer composer, int changed) {
      // The web view is read once here for the launch key and the null check below.
      WebView webView = host.webView;
      composer.startRestartGroup(-1286606326);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(owner) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(isThisPage) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(host) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(visible) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(activity) ? 16384 : 8192;
      }
      int flags = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onBack) ? 131072 : 65536) : dirty;
      if (composer.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
         int shifted = flags >> 3;
         // The bits are remapped for WebViewContent: host moves from slot 2 to 1, visible from 3
         // to 2, and onBack from 5 to 3, while owner stays in slot 0.
         WebViewContent(owner, host, visible, onBack, composer, flags & 0xe | shifted & 0x70 | shifted & 0x380 | flags >> 6 & 0x1c00);
         Boolean key = isThisPage;
         boolean keysChanged = composer.changedInstance(host) | (flags & 0x70) == 32;
         Object remembered = composer.rememberedValue();
         if (keysChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new LaunchLambdas(host, isThisPage, null, 3);
            composer.updateRememberedValue(remembered);
         }
         EffectsKt.LaunchedEffect(key, webView, (SuspendScopeBlock) remembered, composer, 0);
         // Only the bits of activity, moved from slot 4 to slot 3, are passed; the other arguments
         // are compared inside.
         WebPageEffect(isThisPage && webView != null, host.webView, host.controller, activity, composer, shifted & 0x1c00);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope((Function2) new DeferredDialogAction(owner, isThisPage, host, visible, activity, onBack, changed));
      }
   }

   /**
    * Runs one DisposableEffect keyed on owner, so a new lifecycle owner disposes it and creates it
    * again. view, visible and onBack reach it through rememberUpdated and can change without a
    * restart.
    */
   public static final void WebViewOverlay(LifecycleOwner owner, WebView view, boolean visible, Function0 onBack, Composer composer, int changed) {
      composer.startRestartGroup(487456916);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(owner) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(view) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(visible) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
      }
      if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         MutableState viewState = StateFactory.rememberUpdated(view, composer);
         MutableState visibleState = StateFactory.rememberUpdated(visible, composer);
         MutableState backState = StateFactory.rememberUpdated(onBack, composer);
         boolean statesChanged = composer.changed(visibleState) | composer.changed(viewState) | composer.changed(backState) | composer.changedInstance(owner);
         Object remembered = composer.rememberedValue();
         if (statesChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new FourArgLambdaDispatcher(owner, visibleState, viewState, backState, 5);
            composer.updateRememberedValue(remembered);
         }
         EffectsKt.DisposableEffect(owner, (Function1) remembered, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new WebLambdas(owner, view, visible, onBack, changed, 3));
      }
   }

   /**
    * Combines the three web view effects for host: the visibility launch, the lifecycle overlay
    * and the effect pair. onBack is passed to the effect pair as onStart and host.onLoaded as
    * onStop.
    */
   public static final void WebViewContent(LifecycleOwner owner, HomeWebViewHost host, boolean visible, Function0 onBack, Composer composer, int changed) {
      composer.startRestartGroup(-505409043);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(owner) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(host) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(visible) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
      }
      if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         WebView webView = host.webView;
         int shifted = dirty >> 3;
         // dirty >> 3 & 0x70 moves visible from slot 2 to slot 1 of WebViewVisibility.
         WebViewVisibility(webView, visible, composer, shifted & 0x70);
         // 0x1f8e keeps owner in slot 0 and visible and onBack in slots 2 and 3, where
         // WebViewOverlay expects them. Slot 1 is cleared because a web view is passed there
         // instead of host.
         WebViewOverlay(owner, host.webView, visible, onBack, composer, dirty & 0x1f8e);
         WebViewEffects(host.webView, host.controller, onBack, host.onLoaded, composer, shifted & 0x380);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new WebLambdas(owner, host, visible, onBack, changed, 1));
      }
   }

   /**
    * Embeds an Android view through AndroidView, built by a remembered FourArgLambdaDispatcher
    * variant 4 over controller, info, onUpdate and url.
    */
   public static final void UpdateLinkScope(ParsedInfo info, String url, WebController controller, Function1 onUpdate, Modifier modifier, Composer composer,
         int changed) {
      composer.startRestartGroup(2118334800);
      // Every slot is compared on each call, whatever the caller passed.
      int dirty = changed | (composer.changed(info) ? 4 : 2) | (composer.changed(url) ? 32 : 16) | (composer.changedInstance(controller) ? 256 : 128)
            | (composer.changedInstance(onUpdate) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192);
      if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
         // A new factory is made when controller's instance changes or when the info, onUpdate or
         // url slots read as changed. A change to modifier alone does not rebuild it.
         boolean inputsChanged = composer.changedInstance(controller) | (dirty & 0xe) == 4 | (dirty & 0x1c00) == 2048 | (dirty & 0x70) == 32;
         Object remembered = composer.rememberedValue();
         if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
            FourArgLambdaDispatcher factory = new FourArgLambdaDispatcher(controller, info, onUpdate, url, 4);
            composer.updateRememberedValue(factory);
            remembered = factory;
         }
         // dirty >> 9 & 0x70 moves the modifier from slot 4 to slot 1 of AndroidView.
         androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView((Function1) remembered, modifier, null, composer, dirty >> 9 & 0x70, 4);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new CardLambdas(info, url, controller, onUpdate, modifier, changed));
      }
   }

   /**
    * Shows loading text for step, taken from StepTexts.statusTextRes. step must be non-null, since
    * its ordinal is read for the change check.
    */
   public static final void UpdateStatus(LoginStep step, Composer composer, int changed) {
      composer.startRestartGroup(-106011335);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(step.ordinal()) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         LoadingViews.loadingText(StringResources.get(StepTexts.statusTextRes(step), composer), null, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new StatusLambdas(changed, 2, step));
      }
   }

   /**
    * Wraps a header card in UiKit.sectionCard. The remembered composable lambda keeps one instance
    * across recompositions while capturing the current title, avatar, subtitle and both click
    * handlers.
    */
   public static final void OptionCard(String title, Object avatar, String subtitle, Function0 onClick, Function0 onAvatarClick, Composer composer, int changed) {
      composer.startRestartGroup(1366996497);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(title) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(avatar) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(subtitle) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(onAvatarClick) ? 16384 : 8192;
      }
      if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
         UiKit.sectionCard(ComposableLambdaKt.rememberComposableLambda(-1824668303, true, new CardLambdas(title, avatar, subtitle, onClick, onAvatarClick), composer, 54), composer, 6);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new HeaderRestart(title, avatar, subtitle, onClick, onAvatarClick, changed));
      }
   }

   /**
    * Shows options inside a section card through OptionListContent variant 19, which also receives
    * onSelect.
    */
   public static final void OptionList(List options, Function1 onSelect, Composer composer, int changed) {
      composer.startRestartGroup(187601921);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(options) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onSelect) ? 32 : 16;
      }
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         UiKit.sectionCard(ComposableLambdaKt.rememberComposableLambda(399184737, true, new OptionListContent(19, options, onSelect), composer, 54), composer, 6);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new ContentLambdas(changed, 14, options, onSelect));
      }
   }

   /**
    * Builds the label for the cache row from state and hands it, along with enabled and the three
    * click handlers, to a section card. Idle gives no label, a loading state gives the calculating
    * or the clearing text, and a size state gives Formatter's short file size.
    */
   public static final void FileSizeText(boolean enabled, DownloadState state, Function0 onRowClick, Function0 onInfoClick, Function0 onActionClick,
         Composer composer, int changed) {
      composer.startRestartGroup(-1456193091);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(enabled) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onRowClick) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onInfoClick) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(onActionClick) ? 16384 : 8192;
      }
      if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
         Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         String label;
         // Each branch opens its own replaceable group, so a switch between states swaps that
         // group as a unit.
         if (SharedUtils.areEqual(state, IdleState.INSTANCE)) {
            composer.startReplaceableGroup(2016612385);
            composer.endReplaceGroup();
            label = null;
         } else if (state instanceof LoadingState) {
            composer.startReplaceableGroup(2016698596);
            if (((LoadingState) state).loading) {
               composer.startReplaceableGroup(2016739268);
               label = StringResources.get(R.string.cache_size_calculating, composer);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceableGroup(2016841351);
               label = StringResources.get(R.string.cache_clearing, composer);
               composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
         } else {
            // Any other DownloadState type goes to Unreachable.noMatch.
            if (!(state instanceof SizeState)) {
               composer.startReplaceableGroup(757787382);
               composer.endReplaceGroup();
               Unreachable.noMatch();
               return;
            }
            composer.startReplaceableGroup(2016990089);
            composer.endReplaceGroup();
            label = Formatter.formatShortFileSize(context, ((SizeState) state).bytes);
         }
         UiKit.sectionCard(ComposableLambdaKt.rememberComposableLambda(456515869, true, new DownloadRowContent(onRowClick, enabled, label, onInfoClick, onActionClick), composer, 54),
               composer, 6);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new DownloadRowRestart(enabled, state, onRowClick, onInfoClick, onActionClick, changed));
      }
   }

   /**
    * Lays out a vertically scrolling column of sections: the header card, the option list (only
    * when options is non-empty), an action row and the cache row. They are separated by 12-high
    * spacers and followed by a 32-high spacer. The 13 arguments before composer need two change
    * words: slots 0 to 9 in changed and three more slots in changed1.
    */
   public static final void SectionContent(String title, Object avatar, String subtitle, boolean enabled, DownloadState state, List options,
         Function0 onHeaderClick, Function0 onAvatarClick, Function0 onInfoClick, Function1 onSelect, Function0 onRowAction, Function0 onActionClick,
         Function0 onRowClick, Composer composer, int changed, int changed1) {
      composer.startRestartGroup(1774251649);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(title) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(avatar) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(subtitle) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(enabled) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= ((0x8000 & changed) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changedInstance(options) ? 131072 : 65536;
      }
      if ((0x180000 & changed) == 0) {
         dirty |= composer.changedInstance(onHeaderClick) ? 1048576 : 524288;
      }
      if ((changed & 0xc00000) == 0) {
         dirty |= composer.changedInstance(onAvatarClick) ? 8388608 : 4194304;
      }
      if ((changed & 0x6000000) == 0) {
         dirty |= composer.changedInstance(onInfoClick) ? 67108864 : 33554432;
      }
      if ((changed & 0x30000000) == 0) {
         dirty |= composer.changedInstance(onSelect) ? 536870912 : 268435456;
      }
      int dirty1;
      if ((changed1 & 6) == 0) {
         dirty1 = changed1 | (composer.changedInstance(onRowAction) ? 4 : 2);
      } else {
         dirty1 = changed1;
      }
      if ((changed1 & 0x30) == 0) {
         dirty1 |= composer.changedInstance(onActionClick) ? 32 : 16;
      }
      // The condition is inverted compared with the other slots, but it gives the same marks: 256
      // for changed and 128 for unchanged.
      int flags1 = (changed1 & 0x180) == 0 ? dirty1 | (!composer.changedInstance(onRowClick) ? 128 : 256) : dirty1;
      // 306783378 is the unchanged pattern for ten slots, and 146 is 2 + 16 + 128 for the three
      // slots of changed1. The body runs if either word differs.
      if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (flags1 & 0x93) != 146, dirty & 1)) {
         Modifier modifier = androidx.compose.foundation.layout.PaddingKt.paddingDefault(ScrollUtils.verticalScroll(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth,
               ScrollUtils.rememberScrollState(composer)), 16.0F, 0.0F, 2);
         MeasurePolicy policy = ColumnPolicies.columnMeasurePolicy(boxMeasurePolicy, Alignments.Start, composer, 0);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
         Function0 factory = UiNodeCompanion.constructor;
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, UiNodeCompanion.setMeasurePolicy, policy);
         Updater.set(composer, UiNodeCompanion.setLocalMap, locals);
         Function2 setKeyHash = UiNodeCompanion.setKeyHash;
         if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), keyHash)) {
            Updater.setKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         Updater.set(composer, UiNodeCompanion.setModifier, materialized);
         int shifted = dirty >> 9;
         // dirty & 0x3fe keeps title, avatar and subtitle in slots 0 to 2. dirty >> 9 moves
         // onHeaderClick from slot 6 to 3 and onAvatarClick from slot 7 to 4.
         OptionCard(title, avatar, subtitle, onHeaderClick, onAvatarClick, composer, dirty & 0x3fe | shifted & 0x1c00 | shifted & 0xe000);
         boolean empty = options.isEmpty();
         RootModifier base = RootModifier.INSTANCE;
         // Both branches open a group that is closed after the if, so adding or removing the list
         // does not shift later groups.
         if (!empty) {
            composer.startReplaceableGroup(537756418);
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(base, 12.0F));
            OptionList(options, onSelect, composer, dirty >> 15 & 0xe | dirty >> 24 & 0x70);
         } else {
            composer.startReplaceableGroup(529201751);
         }
         composer.endReplaceGroup();
         Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(base, 12.0F));
         SettingRows.actionRow(onRowAction, composer, flags1 & 0xe);
         Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(base, 12.0F));
         // Bits are gathered from both words. enabled and state move from slots 3 and 4 to slots 0
         // and 1, onRowClick moves from changed1 slot 2 to slot 2, onInfoClick from slot 8 to slot
         // 3, and onActionClick from changed1 slot 1 to slot 4.
         FileSizeText(enabled, state, onRowClick, onInfoClick, onActionClick, composer,
               dirty >> 15 & 0x1c00 | (shifted & 0x7e | flags1 & 0x380) | flags1 << 9 & 0xe000);
         Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(base, 32.0F));
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new SectionRestart(title, avatar, subtitle, enabled, state, options, onHeaderClick, onAvatarClick, onInfoClick, onSelect,
               onRowAction, onActionClick, onRowClick, changed, changed1));
      }
   }

   /**
    * Entry screen for account settings. It collects the current user, account, download state and
    * tabs from viewModel, remembers an avatar model and a dialog flag, launches one load effect
    * and renders AccountCard. While the dialog flag is true it shows a confirm dialog, whose
    * confirm action goes through LimitCheckSupplier with viewModel, the flag and context.
    */
   public static final void AccountHeader(Function0 onBack, Function0 onHeaderClick, Function0 onAvatarClick, Function0 onInfoClick, Function1 onSelect,
         Function0 onRowAction, Function0 onActionClick, Modifier modifier, AiSettingViewModel viewModel, Composer composer, int changed) {
      composer.startRestartGroup(272594859);
      // Every slot is compared here, except the modifier slot, which is forced to 0xc00000 instead
      // of being compared.
      int dirty = changed | (composer.changedInstance(onBack) ? 4 : 2) | (composer.changedInstance(onHeaderClick) ? 32 : 16)
            | (composer.changedInstance(onAvatarClick) ? 256 : 128) | (composer.changedInstance(onInfoClick) ? 2048 : 1024)
            | (composer.changedInstance(onSelect) ? 16384 : 8192) | (composer.changedInstance(onRowAction) ? 131072 : 65536)
            | (composer.changedInstance(onActionClick) ? 1048576 : 524288) | 0xc00000 | (composer.changedInstance(viewModel) ? 67108864 : 33554432);
      Modifier resolvedModifier;
      if (composer.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
         composer.startDefaults();
         // Bit 0 with valid defaults takes the skip path and keeps modifier; in every other case
         // the modifier resolves to RootModifier.INSTANCE.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
         } else {
            resolvedModifier = RootModifier.INSTANCE;
         }
         composer.endDefaults();
         Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         State profile = StateFactory.collectAsState(viewModel.currentUserFlow, composer);
         State account = StateFactory.collectAsState(viewModel.accountFlow, composer);
         MutableState download = StateFactory.collectAsState(viewModel.contentLoader.downloadState, composer);
         State tabs = StateFactory.collectAsState(viewModel.tabsFlow, composer);
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (remembered == empty) {
            remembered = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
         }
         MutableState dialogVisible = (MutableState) remembered;
         String userId = ((UserProfile) profile.getValue()).getUserId();
         String avatarUrl = ((UserProfile) profile.getValue()).getAvatarUrl();
         boolean avatarChanged = composer.changed(userId) | composer.changed(avatarUrl);
         Object avatarModel = composer.rememberedValue();
         // The avatar model is recomputed only when the user id or the avatar url changes, not on
         // every recomposition.
         if (avatarChanged || avatarModel == empty) {
            avatarModel = viewModel.avatarModelResolver.invoke(((UserProfile) profile.getValue()).getUserId(),
                  ((UserProfile) profile.getValue()).getAvatarUrl());
            composer.updateRememberedValue(avatarModel);
         }
         boolean viewModelChanged = composer.changedInstance(viewModel);
         Object loadEffect = composer.rememberedValue();
         if (viewModelChanged || loadEffect == empty) {
            loadEffect = new MultiStateCoroutine(viewModel, null, 15);
            composer.updateRememberedValue(loadEffect);
         }
         // Because it is keyed on Unit, the load effect starts once when this enters composition
         // and is not relaunched when the lambda object is rebuilt.
         EffectsKt.LaunchedEffect(Unit.INSTANCE, (SuspendScopeBlock) loadEffect, composer, 0);
         String nickname = ((UserProfile) profile.getValue()).getNickname();
         String profileUserId = ((UserProfile) profile.getValue()).getUserId();
         boolean available = ((AccountState) account.getValue()).available;
         DownloadState downloadState = (DownloadState) download.getValue();
         List tabList = (List) tabs.getValue();
         boolean downloadChanged = composer.changed(download);
         Object clearRequest = composer.rememberedValue();
         // The row-click lambda captures download and dialogVisible, and it is rebuilt when the
         // download state holder changes.
         if (downloadChanged || clearRequest == empty) {
            clearRequest = new DownloadClickLambdas(download, dialogVisible, 2);
            composer.updateRememberedValue(clearRequest);
         }
         AccountCard(nickname, avatarModel, profileUserId, available, downloadState, tabList, onBack, onHeaderClick, onAvatarClick, onInfoClick, onSelect,
               onRowAction, onActionClick, (Function0) clearRequest, resolvedModifier, composer, dirty << 18 & 0x7ff80000, dirty >> 12 & 0x3fe | 0x6000);
         if ((Boolean) dialogVisible.getValue()) {
            composer.startReplaceableGroup(-907748508);
            String title = StringResources.get(R.string.clear_cache_title, composer);
            String cancelLabel = StringResources.get(R.string.clear_cache_cancel, composer);
            String message = StringResources.get(R.string.clear_cache_message, composer);
            String confirmLabel = StringResources.get(R.string.clear_cache_confirm, composer);
            Object dismiss = composer.rememberedValue();
            // The dismiss lambda only touches dialogVisible, which is itself remembered, so the
            // lambda is built once.
            if (dismiss == empty) {
               dismiss = new DismissLambdas(dialogVisible, 23);
               composer.updateRememberedValue(dismiss);
            }
            Function0 onDismiss = (Function0) dismiss;
            boolean confirmChanged = composer.changedInstance(viewModel) | composer.changedInstance(context);
            Object confirm = composer.rememberedValue();
            if (confirmChanged || confirm == empty) {
               confirm = new LimitCheckSupplier(viewModel, dialogVisible, context);
               composer.updateRememberedValue(confirm);
            }
            Dialogs.confirm(onDismiss, title, message, (Function0) confirm, confirmLabel, cancelLabel, null, false, false, null, composer, 6, 960);
         } else {
            composer.startReplaceableGroup(-912377769);
         }
         composer.endReplaceGroup();
      } else {
         composer.skipToGroupEnd();
         resolvedModifier = modifier;
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new ProfileScreenRestart(onBack, onHeaderClick, onAvatarClick, onInfoClick, onSelect, onRowAction, onActionClick,
               resolvedModifier, viewModel, changed));
      }
   }

   /**
    * Screen body: fills the available size with the screen background, then stacks the back bar,
    * the settings title from EmptyHint and SectionContent in a column. onRowClick arrives in
    * changed1 slot 3 with no bits from AccountHeader, so it is compared here.
    */
   public static final void AccountCard(String nickname, Object avatar, String userId, boolean available, DownloadState state, List tabs, Function0 onBack,
         Function0 onHeaderClick, Function0 onAvatarClick, Function0 onInfoClick, Function1 onSelect, Function0 onRowAction, Function0 onActionClick,
         Function0 onRowClick, Modifier modifier, Composer composer, int changed, int changed1) {
      composer.startRestartGroup(-1054864581);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(nickname) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(avatar) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(userId) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(available) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= ((0x8000 & changed) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changedInstance(tabs) ? 131072 : 65536;
      }
      if ((changed & 0x180000) == 0) {
         dirty |= composer.changedInstance(onBack) ? 1048576 : 524288;
      }
      if ((changed & 0xc00000) == 0) {
         dirty |= composer.changedInstance(onHeaderClick) ? 8388608 : 4194304;
      }
      if ((changed & 0x6000000) == 0) {
         dirty |= composer.changedInstance(onAvatarClick) ? 67108864 : 33554432;
      }
      if ((changed & 0x30000000) == 0) {
         dirty |= composer.changedInstance(onInfoClick) ? 536870912 : 268435456;
      }
      int dirty1;
      if ((changed1 & 6) == 0) {
         dirty1 = changed1 | (composer.changedInstance(onSelect) ? 4 : 2);
      } else {
         dirty1 = changed1;
      }
      if ((changed1 & 0x30) == 0) {
         dirty1 |= composer.changedInstance(onRowAction) ? 32 : 16;
      }
      if ((changed1 & 0x180) == 0) {
         dirty1 |= composer.changedInstance(onActionClick) ? 256 : 128;
      }
      if ((changed1 & 0xc00) == 0) {
         dirty1 |= composer.changedInstance(onRowClick) ? 2048 : 1024;
      }
      int flags1 = (changed1 & 0x6000) == 0 ? dirty1 | (composer.changed(modifier) ? 16384 : 8192) : dirty1;
      if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (flags1 & 0x2493) != 9362, dirty & 1)) {
         Modifier background = androidx.compose.foundation.FoundationModifiers.background(modifier.then(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize), AppColors.screenBackground(composer),
               RoundedShapes.rectangle);
         MeasurePolicy policy = ColumnPolicies.columnMeasurePolicy(boxMeasurePolicy, Alignments.Start, composer, 0);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, background);
         Function0 factory = UiNodeCompanion.constructor;
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, UiNodeCompanion.setMeasurePolicy, policy);
         Updater.set(composer, UiNodeCompanion.setLocalMap, locals);
         Function2 setKeyHash = UiNodeCompanion.setKeyHash;
         if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), keyHash)) {
            Updater.setKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         Updater.set(composer, UiNodeCompanion.setModifier, materialized);
         UiKit.backBar(onBack, null, composer, dirty >> 18 & 0xe, 2);
         EmptyHint(0, composer);
         int shifted = dirty >> 3;
         // 0x7fffe keeps the first six slots in place, and the next three callbacks each shift
         // down one slot. onSelect moves from changed1 slot 0 to slot 9, and onRowAction,
         // onActionClick and onRowClick take slots 0 to 2 of SectionContent's second word.
         SectionContent(nickname, avatar, userId, available, state, tabs, onHeaderClick, onAvatarClick, onInfoClick, onSelect, onRowAction, onActionClick,
               onRowClick, composer, 0x7fffe & dirty | 0x380000 & shifted | 0x1c00000 & shifted | shifted & 0xe000000 | flags1 << 27 & 0x70000000,
               flags1 >> 3 & 0x3fe);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new ProfileBodyRestart(nickname, avatar, userId, available, state, tabs, onBack, onHeaderClick, onAvatarClick, onInfoClick,
               onSelect, onRowAction, onActionClick, onRowClick, modifier, changed, changed1));
      }
   }

   /**
    * Shows the settings title as 30 sp medium text with a 40 sp line height, padded 16, 12, 16 and
    * 16. Since it has no parameters, its skip check looks only at changed.
    */
   public static final void EmptyHint(int changed, Composer composer) {
      composer.startRestartGroup(1663445034);
      if (composer.shouldExecute(changed != 0, changed & 1)) {
         String text = StringResources.get(R.string.settings_title, composer);
         long fontSize = TextUnits.sp(30);
         FontWeightValue weight = FontWeightValue.Medium;
         long color = AppColors.primaryText(composer);
         long lineHeight = TextUnits.sp(40);
         TextKt.Text(text, androidx.compose.foundation.layout.PaddingKt.padding(RootModifier.INSTANCE, 16.0F, 12.0F, 16.0F, 16.0F), color, fontSize, weight, null,
               0L, null, lineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 260008);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new TitleLambdas(changed, 17));
      }
   }

   /**
    * Packs first into the high 32 bits and second into the low 32 bits as raw float bits, the
    * layout that packIntIntToLong reads. Example: 1.0 and 2.0 give 0x3F80000040000000. The low
    * half is masked so a negative second value does not overwrite the high word.
    */
   public static final long packFloats(float first, float second) {
      long firstBits = Float.floatToRawIntBits(first);
      return Float.floatToRawIntBits(second) & 0xffffffffL | firstBits << 32;
   }

   /**
    * Shows the modal bottom sheet for the input panel. sheetState drives it, a remembered dismiss
    * lambda over state, scope and visible handles dismissal, and the title plus content fill it. A
    * hidden null argument occupies slot 2, which pushes scope to slot 3, skipPartiallyExpanded to
    * 4, visible to 5 and content to 6.
    */
   public static final void panelBody(BottomSheetState sheetState, InputPanelState state, CoroutineScope scope, boolean skipPartiallyExpanded, MutableState visible,
         ComposableLambda content, Composer composer, int changed) {
      composer.startRestartGroup(-1413720282);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(sheetState) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(null) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(scope) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(skipPartiallyExpanded) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changed(visible) ? 131072 : 65536;
      }
      if ((0x180000 & changed) == 0) {
         dirty |= composer.changedInstance(content) ? 1048576 : 524288;
      }
      // 599186 is the unchanged pattern for seven slots.
      if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
         String title = StringResources.get(R.string.input_panel_title, composer);
         boolean nullChanged = (dirty & 0x380) == 256;
         // The dismiss lambda is rebuilt when state, the null slot, the scope instance or visible
         // changes; 131072 is 4 << 15, the changed mark for visible.
         boolean dismissChanged = ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(state)) | nullChanged
               | composer.changedInstance(scope) | (0x70000 & dirty) == 131072;
         Object remembered = composer.rememberedValue();
         if (dismissChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new SheetDismissLambdas(state, scope, visible, 3);
            composer.updateRememberedValue(remembered);
         }
         // The SheetStateLambdas object is built fresh on every run of the body, not remembered.
         BottomSheets.modalSheet(sheetState, (Function0) remembered, new SheetStateLambdas(14, skipPartiallyExpanded),
               ComposableLambdaKt.rememberComposableLambda(-1287705660, true, new SheetContent(0, title, content), composer, 54), composer, dirty & 0xe | 0xc00, 0);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new SheetRestart(sheetState, state, scope, skipPartiallyExpanded, visible, content, changed));
      }
   }

   /**
    * Draws an 80-high clickable full-width row containing the avatar, a 12-wide gap, a weighted
    * column with the name and optional user id, and a chevron. An empty name shows a dash, and the
    * id line with its 2-high spacer appears only when userId is non-empty.
    */
   public static final void ProfileRow(String name, Object avatar, String userId, Function0 onClick, Composer composer, int changed) {
      composer.startRestartGroup(-2138781812);
      int dirty = changed | (composer.changed(name) ? 4 : 2) | (composer.changedInstance(avatar) ? 32 : 16) | (composer.changed(userId) ? 256 : 128)
            | (composer.changedInstance(onClick) ? 2048 : 1024);
      if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         Modifier rowModifier = androidx.compose.foundation.layout.PaddingKt.paddingDefault(androidx.compose.foundation.FoundationModifiers.clickableDefault(androidx.compose.foundation.layout.SizeKt.height(
               androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 80.0F), false, null, onClick, 15), 16.0F, 0.0F, 0.0F, 0.0F, 14);
         Alignments alignment = Alignments.CenterVertically;
         MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, alignment, composer, 48);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
         Function0 factory = UiNodeCompanion.constructor;
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Function2 setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
         Updater.set(composer, setMeasurePolicy, rowPolicy);
         Function2 setLocals = UiNodeCompanion.setLocalMap;
         Updater.set(composer, setLocals, locals);
         Function2 setKeyHash = UiNodeCompanion.setKeyHash;
         if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), keyHash)) {
            Updater.setKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         Function2 setModifier = UiNodeCompanion.setModifier;
         Updater.set(composer, setModifier, materialized);
         // The avatar call takes avatar first and name second, so their slots are swapped: avatar
         // moves from 1 to 0 and name from 0 to 1.
         AvatarImages.avatar(avatar, name, null, 0.0F, composer, dirty << 3 & 0x70 | dirty >> 3 & 0xe, 12);
         RootModifier base = RootModifier.INSTANCE;
         Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.width(base, 12.0F));
         // Weight 1 with fill set to true gives the text column all the width that the avatar, gap
         // and chevron leave.
         LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
         MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(boxMeasurePolicy, Alignments.Start, composer, 0);
         int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ModifierMaterializer.materialize(composer, weight);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, setMeasurePolicy, columnPolicy);
         Updater.set(composer, setLocals, columnLocals);
         // The nested column reuses the row's setters and factory, but it needs its own key hash
         // and locals for its own node.
         if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), columnKeyHash)) {
            Updater.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
         }
         Updater.set(composer, setModifier, columnModifier);
         String displayName = name.length() == 0 ? "\u2014" : name;
         long nameSize = TextUnits.sp(16);
         TextKt.Text(displayName, null, AppColors.primaryText(composer), nameSize, null, null, 0L, null, TextUnits.sp(24), 2, false, 1, 0, null,
               composer, 24576, 25008, 239594);
         if (userId.length() > 0) {
            composer.startReplaceableGroup(-1212370383);
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(base, 2.0F));
            String idText = StringResources.format(R.string.account_user_id, new Object[]{userId}, composer);
            long idSize = TextUnits.sp(12);
            TextKt.Text(idText, null, AppColors.secondaryText(composer), idSize, null, null, 0L, null, TextUnits.sp(20), 0, false, 0, 0, null,
                  composer, 24576, 48, 260074);
         } else {
            // The empty group keeps the group layout stable when userId switches between empty and
            // non-empty.
            composer.startReplaceableGroup(-1225754788);
         }
         composer.endReplaceGroup();
         // This endNode closes the column; the one after the chevron closes the row.
         composer.endNode();
         UiKit.chevronIcon(0, composer);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new ProfileRowRestart(name, avatar, userId, onClick, changed));
      }
   }

   /**
    * Returns the next index only when it has a successor of its own, so the last index is never
    * returned; otherwise -1. Example with 0, 1, 2 chained: 0 gives 1, and 1 gives -1.
    */
   @Override
   public int nextIfNotLast(int index) {
      int next = nextIndex(index);
      if (next == -1) {
         return -1;
      }
      if (nextIndex(next) == -1) {
         return -1;
      }
      return next;
   }

   /**
    * Mirror of nextIfNotLast: returns the previous index only when it has a predecessor of its
    * own, so the first index is never returned.
    */
   @Override
   public int previousIfNotFirst(int index) {
      int previous = previousIndex(index);
      if (previous == -1) {
         return -1;
      }
      if (previousIndex(previous) == -1) {
         return -1;
      }
      return previous;
   }

   /**
    * next and previous pass straight through to the abstract hooks.
    */
   @Override
   public int previous(int index) {
      return previousIndex(index);
   }

   @Override
   public int next(int index) {
      return nextIndex(index);
   }

   /**
    * Reflection hooks left to subclasses; none of the static code here calls them.
    */
   public abstract Method accessorFor(Class type, Field field);

   public abstract Constructor constructorFor(Class type);

   public abstract String[] namesOf(Class type);

   public abstract boolean matches(Class type);

   /**
    * Returns the neighbouring index, with -1 meaning there is none, as nextIfNotLast and
    * previousIfNotFirst read it.
    */
   public abstract int nextIndex(int index);

   public abstract int previousIndex(int index);
}
