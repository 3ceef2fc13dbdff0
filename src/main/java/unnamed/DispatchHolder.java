/*
 * Bundles many small, unrelated roles into one class: a constructor sets `kind` and fills the
 * generic slots `primary`, `secondary` and `tertiary`, and each method casts those slots to the
 * types its role expects. A method works only on a holder built by the matching constructor. For
 * example, the `Request` constructor, `enqueueCall`, `onResponse` and `cancel` together run a
 * server-sent-events stream over OkHttp. The `int` constructor, `setMultipartBody`, `addHeader`
 * and `buildMultipartBody` assemble a multipart body, and `getInstance` with
 * `loadRegisteredClasses` and `createInstance` run startup initializers in dependency order. Other
 * roles cover styled-attribute reading, emoji sequence segmentation, per-thread values,
 * account-switch and register callbacks, node change tracking, and two static class-file attribute
 * writers.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.compose.runtime.State;
import cn.norvavio.ainote.feature.account.profile.UserProfile;
import cn.norvavio.moffice.main.api.RegisterFlowStrategy;
import cn.norvavio.moffice.main.api.change.ChangeAccountListener;
import cn.norvavio.moffice.main.constant.LoginBusConstant;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.xmlpull.v1.XmlPullParserException;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result.Failure;
import kotlin.io.CloseableKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.sse.EventSource;
import okio.ByteString;
import okhttp3.sse.EventSourceListener;
import okhttp3.internal.connection.RealCall;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;


public final class DispatchHolder
        implements RegisterFlowStrategy,
        ChangeAccountListener,
        DispatchTarget,
        EventSource,
        Callback,
        ActionHandler {
    /**
     * Process-wide singleton created lazily by `getInstance`; it is volatile so the unlocked first
     * check there sees a fully built holder.
     */
    public static volatile DispatchHolder instance;
    public static DispatchHolder lastInstance;
    /**
     * Monitor held only while `getInstance` checks again and creates the singleton.
     */
    public static final Object instanceLock = new Object();
    public static final Object cacheLock = new Object();

    /**
     * Fixed per holder by its constructor; the `int` constructors branch on it, and `toString`
     * formats kind 19 as a deep-link request.
     */
    public final int kind;

    /**
     * What each slot holds depends on `kind`; for kind 21, for example, `primary` is the request,
     * `secondary` the event listener and `tertiary` the call created in `enqueueCall`.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /** For holders kept in a chain: this one's name and the next holder. */
    public Object name;
    public Object next;


    /**
     * Chooses initial slot contents by kind, and the byte argument only tells this overload apart.
     * Kind 7 makes the three node sets that `dispatch`, `isFromHome` and `hasAnyCallbacks` read.
     * Kind 23 starts the per-thread map empty and keeps a separate lock object for `setValue`.
     * Kind 28 makes three weak maps. Any other kind gets the `Logger2` in `tertiary` that
     * `getLocales` synchronizes on.
     */
    public DispatchHolder(int i, byte unused) {
        kind = i;
        switch (i) {
            case 7:
                primary = new ObjectWrapper(15);
                secondary = new ObjectWrapper(15);
                tertiary = new ObjectWrapper(15);
                return;
            case 11: {
                primary = SettingsManager.lock;
                secondary = new DebouncedSource(new SwitchProvider(19, this));
                MutableSharedFlow flow = MultipartPartFactory.sharedFlow(1, 5, null);
                tertiary = flow;
                return;
            }
            case 12:
                return;
            case 20: {
                long[] emptyLongs = LongArrayHolder.EMPTY;
                primary = new ArrayStore();
                return;
            }
            case 23:
                primary = new AtomicReference<>(ThreadMap.EMPTY);
                secondary = new Object();
                return;
            case 28:
                primary = new WeakHashMap<>();
                secondary = new WeakHashMap<>();
                tertiary = new WeakHashMap<>();
                return;
            default:
                tertiary = new Logger2(21);
                return;
        }
    }

    /**
     * Emits class-file attributes as a two-byte name index and a four-byte length, then the body.
     * `Synthetic` is written only when bit 0x1000 is set and the class major version is below 49.
     * `Signature` is written whenever `signatureIndex` is non-zero, with a body holding just that
     * two-byte index. `Deprecated` is written when bit 0x20000 is set.
     */
    public static void writeAttributes(ConstantPool pool, int access, int signatureIndex, ByteWriter output) {
        if ((access & 0x1000) != 0 && pool.majorVersion < 49) {
            output.putShort(pool.addUtf8("Synthetic"));
            output.putInt(0);
        }
        if (signatureIndex != 0) {
            output.putShort(pool.addUtf8("Signature"));
            output.putInt(2);
            output.putShort(signatureIndex);
        }
        if ((access & 0x20000) != 0) {
            output.putShort(pool.addUtf8("Deprecated"));
            output.putInt(0);
        }
    }

    /**
     * Returns the byte count `writeAttributes` will produce for the same arguments, so the two
     * must stay in step. It also adds each attribute name to the constant pool ahead of writing.
     * Each empty attribute costs 6 bytes (2 for the name, 4 for the length) and `Signature` costs
     * 8. At major version 48 with all three present, the total is 6 + 8 + 6 = 20.
     */
    public static int attributeSize(ConstantPool pool, int access, int signatureIndex) {
        int length = 0;
        if ((access & 0x1000) != 0 && pool.majorVersion < 49) {
            pool.addUtf8("Synthetic");
            length = 6;
        }
        if (signatureIndex != 0) {
            pool.addUtf8("Signature");
            length += 8;
        }
        if ((access & 0x20000) != 0) {
            pool.addUtf8("Deprecated");
            length += 6;
        }
        return length;
    }

    /**
     * Deletes an `AtomicSpan` as a whole when the cursor touches it, returning true so the caller
     * can consume the key. `z` true matches a span that starts at the cursor, `z` false one that
     * ends there, and a cursor strictly inside always matches. For a span at 3..8, a cursor at 8
     * with `z` false deletes 3..8. A cursor at 3 with `z` false matches nothing.
     */
    public static boolean deleteSpanAtCursor(Editable editable, KeyEvent event, boolean z) {
        // Any held modifier leaves the key to its default handling.
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // -1 is what `Selection` reports when the text has no selection.
        if (selectionStart == -1 || selectionEnd == -1) {
            return false;
        }
        // A ranged selection is left to normal deletion; only a collapsed cursor is handled.
        if (selectionStart != selectionEnd) {
            return false;
        }
        AtomicSpan[] spans = (AtomicSpan[]) editable.getSpans(selectionStart, selectionEnd, AtomicSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        // Only the first matching span is removed, and then the method returns.
        for (AtomicSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if ((z && spanStart == selectionStart) ||
                    (!z && spanEnd == selectionStart) ||
                    (selectionStart > spanStart && selectionStart < spanEnd)) {
                editable.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }

    public DispatchHolder(Object obj, Object obj2, Object obj3, int i) {
        kind = i;
        primary = obj;
        secondary = obj2;
        tertiary = obj3;
    }

    /**
     * Kind 21, the event-source role; `getClass()` throws at once if `request` is null. `tertiary`
     * stays null until `enqueueCall` stores the call.
     */
    public DispatchHolder(Request request, EventSourceListener listener) {
        kind = 21;
        request.getClass();
        primary = request;
        secondary = listener;
    }

    /**
     * Kind 17: for each mask spec in the list (kept in `tertiary`), adds a path animation to
     * `primary` and an opacity animation to `secondary`. Both lists are index-aligned with the
     * input list.
     */
    public DispatchHolder(List list) {
        kind = 17;
        tertiary = list;
        primary = new ArrayList<>(list.size());
        secondary = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            ArrayList animations = (ArrayList) primary;
            ShapeData shape = ((MaskSpec) list.get(i)).shape;
            animations.add(new PathAnimation((List) shape.points));
            AnimatableValue opacity = ((MaskSpec) list.get(i)).opacity;
            ((ArrayList) secondary).add(opacity.createAnimation());
        }
    }

    /**
     * The register-flow strategy: registrations go to the bind-phone page under a new request id,
     * unless the login asked to skip it.
     */
    public DispatchHolder(WebViewCallback callback) {
        kind = 4;
        primary = callback;
        // Every `get()` yields a fresh UUID, so each intercepted registration posts its own
        // request id.
        secondary = (ValueSupplier) () -> UUID.randomUUID().toString();
        // Queried once per `onNeedRegister` call to decide whether interception is skipped.
        tertiary = (ValueSupplier) () -> cn.norvavio.moffice.main.LoginDataStash.getInstance().getNeedSkipGuideBindPhoneAndReset();
    }

    /**
     * Kind 2: keeps the lifecycle in `primary` and two separate task dispatchers in `secondary`
     * and `tertiary`.
     */
    public DispatchHolder(Lifecycle lifecycle) {

        kind = 2;
        TaskDispatcher taskdispatcher = new TaskDispatcher(4);
        TaskDispatcher taskdispatcher1 = new TaskDispatcher(5);
        primary = lifecycle;
        secondary = taskdispatcher;
        tertiary = taskdispatcher1;
    }

    /**
     * Kind 24: `secondary` is the writable state starting at `EmptyState`, and `tertiary` is a
     * read-only view of the same flow, so a value set on the first is what collectors of the
     * second observe.
     */
    public DispatchHolder(StateOwner owner) {
        kind = 24;
        primary = owner;
        MutableStateFlow mutableLiveState = ArrayUtils.stateOf(EmptyState.INSTANCE);
        secondary = mutableLiveState;
        tertiary = FlowKt.asStateFlow(mutableLiveState);
    }

    /**
     * Kind 5: the canvas, density, layout-direction and size accessors all read and write the
     * options object of the holder kept in `tertiary`.
     */
    public DispatchHolder(OptionsHolder holder) {
        kind = 5;
        tertiary = holder;
        primary = new ObjectWrapper(7, this);
    }

    /**
     * Kind 1: `tertiary` gets the application context only when the drawable callback is a `View`;
     * any other callback leaves it null.
     */
    public DispatchHolder(Drawable.Callback callback, Map map) {
        kind = 1;
        if (!TextUtils.isEmpty((CharSequence) null)) {
            throw null;
        }
        primary = null;
        secondary = map;
        if (!(callback instanceof View)) {
            tertiary = null;
        } else {
            tertiary = ((View) callback).getContext().getApplicationContext();
        }
    }

    public DispatchHolder(int i, Object obj) {
        kind = i;
        primary = obj;
    }

    /**
     * Kind 25 wraps a `TypedArray` with the context used to resolve resource ids in it; call
     * `recycleTypedArray` once reading is finished.
     */
    public DispatchHolder(Context context, TypedArray typedArray) {
        kind = 25;
        tertiary = context;
        primary = typedArray;
    }

    /**
     * Double-checked lazy creation: the volatile read skips the lock once the holder exists. The
     * singleton is built with kind 0, which takes the default branch of the `Context, int`
     * constructor and so becomes the startup-initializer runner.
     */
    public static DispatchHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new DispatchHolder(context, 0);
                }
            }
        }
        return instance;
    }

    /**
     * Reads with default style resource 0 and hands the array to the kind 25 constructor.
     */
    public static DispatchHolder obtainStyledAttributes(Context context, AttributeSet attributeset, int ai[], int i) {
        return new DispatchHolder(context, context.obtainStyledAttributes(attributeset, ai, i, 0));
    }

    /**
     * Kind 27: captures the state's value at construction, which `isNotFinished` later compares
     * against; `secondary` links to an optional parent holder.
     */
    public DispatchHolder(ObservedState state, DispatchHolder parent) {
        kind = 27;
        primary = state;
        secondary = parent;
        tertiary = state.getValue();
    }

    /**
     * Kind 9: `tertiary` later holds the running animator from `animateWindowPosition`.
     */
    public DispatchHolder(FloatingWindow window, MultiStepTask multiStepTask) {
        kind = 9;
        primary = window;
        secondary = multiStepTask;
    }

    /**
     * Kind 8. The slots are set before the loop because `segmentGraphemes` reads `secondary` (the
     * trie root) and `tertiary` (the glyph checker). Each code-point array in the set is turned
     * into a string and scanned for one emoji sequence (`maxCount` 1) with the glyph check
     * bypassed, and the `ExclusionHandler` receives what is found.
     */
    public DispatchHolder(SessionStore sessionstore, TextHelper texthelper, GlyphChecker glyphChecker, Set set) {
        kind = 8;
        primary = texthelper;
        secondary = sessionstore;
        tertiary = glyphChecker;
        if (!set.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) set) {
                String s = new String(codePoints, 0, codePoints.length);
                ExclusionHandler handler = new ExclusionHandler(s, 2);
                segmentGraphemes(s, 0, s.length(), 1, true, handler);
            }
        }
    }

    public DispatchHolder(View view) {
        kind = 14;
        primary = view;
        // The input-method service is looked up only on first access to the lazy value;
        // `LazyThreadSafetyMode.NONE` adds no synchronization, so first access should come from
        // one thread.
        Function0 provider = () -> ((View) primary).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        secondary = MultipartPartFactory.lazy(LazyThreadSafetyMode.NONE, provider);
        tertiary = new ContextHolder(view);
    }

    /**
     * Kind 18, the multipart builder; the `int` argument is ignored. The boundary is a random UUID
     * as UTF-8 bytes, the type defaults to `multipart/mixed`, and the part list starts empty.
     */
    public DispatchHolder(int i) {
        kind = 18;
        String s = UUID.randomUUID().toString();
        s.getClass();
        ByteString payload = ByteString.EMPTY;
        primary = ByteString.encodeUtf8(s);
        secondary = MultipartBody.MIXED;
        tertiary = new ArrayList<>();
    }

    public DispatchHolder(Context context, LocationManager locationmanager) {
        kind = 26;
        secondary = new LocationState();
        tertiary = context;
        primary = locationmanager;
    }

    /**
     * Both branches store the application context rather than the passed one. Kind 13 pairs a
     * default config with an ordered registry. Any other kind, including the 0 used by
     * `getInstance`, gets the discovered-class set and result map that `createInstance` fills.
     */
    public DispatchHolder(Context context, int i) {
        kind = i;
        switch (i) {
            case 13:
                tertiary = context.getApplicationContext();
                primary = DefaultConfig.INSTANCE;
                secondary = new OrderedRegistry();
                return;

            default:
                tertiary = context.getApplicationContext();
                secondary = new HashSet<>();
                primary = new HashMap<>();
                return;
        }
    }

    /**
     * The wrapped `TypedArray` must not be read through this holder after this call.
     */
    public void recycleTypedArray() {
        ((TypedArray) primary).recycle();
    }

    /**
     * Codes 0 to 7 are accepted, and every one except 0 and 1 first checks that keyboard actions
     * are set, which throws when they are not. Any other code is reported as an invalid
     * `ImeAction` and yields false. Code 6 moves focus with direction 1, code 5 with direction 2,
     * and code 7 hides the keyboard when a controller is present. Every other accepted code
     * returns false, leaving the action to the caller.
     */
    public boolean onEditorAction(int i) {
        if (i == 6) {
            getKeyboardActions();
        } else if (i == 5) {
            getKeyboardActions();
        } else if (i == 7) {
            getKeyboardActions();
        } else if (i == 2) {
            getKeyboardActions();
        } else if (i == 3) {
            getKeyboardActions();
        } else if (i == 4) {
            getKeyboardActions();
        } else if (i != 1 && i != 0) {
            Errors.illegalArgument("invalid ImeAction");
            return false;
        }
        if (i == 6) {
            FocusManager focusManager = (FocusManager) tertiary;
            if (focusManager == null) {
                StringUtils2.throwUninitialized("focusManager");
                throw null;
            }
            ((FocusOwner) focusManager).moveFocus(1);
            return true;
        }
        if (i == 5) {
            FocusManager focusManager = (FocusManager) tertiary;
            if (focusManager == null) {
                StringUtils2.throwUninitialized("focusManager");
                throw null;
            }
            ((FocusOwner) focusManager).moveFocus(2);
            return true;
        }
        if (i == 7) {
            KeyboardController controller = (KeyboardController) primary;
            if (controller != null) {
                ((DefaultKeyboardController) controller).hide();
                return true;
            }
        }
        return false;
    }

    /**
     * The main thread writes straight into `tertiary` without locking. Other threads write under
     * the lock in `secondary`: an existing entry for the thread is overwritten in place. A
     * thread's first write publishes a new map via `with`, so `getValue2` can read the reference
     * without locking. For example, thread 42's first call finds no index, and a map containing 42
     * replaces the old one.
     */
    public void setValue(Object obj) {
        long threadId = ThreadIds.currentId();
        if (threadId == MainThread.ID) {
            tertiary = obj;
            return;
        }
        synchronized (secondary) {
            ThreadMap map = (ThreadMap) ((AtomicReference) primary).get();
            int index = map.find(threadId);
            if (index >= 0) {
                map.values[index] = obj;
                return;
            }
            ((AtomicReference) primary).set(map.with(threadId, obj));
        }
    }

    /**
     * The options object is shared through the held `OptionsHolder`, so every reader of that
     * holder sees the new canvas.
     */
    public void setCanvas(Canvas canvas) {
        ((OptionsHolder) tertiary).options.canvas = canvas;
    }

    public void setDensity(Constraints density) {
        ((OptionsHolder) tertiary).options.density = density;
    }

    public void setLayoutDirection(HorizontalLayoutDirection layoutDirection) {
        ((OptionsHolder) tertiary).options.layoutDirection = layoutDirection;
    }

    public void setSize(long size) {
        ((OptionsHolder) tertiary).options.size = size;
    }

    /**
     * Only a media type whose main type is "multipart" is stored, so `multipart/form-data` is
     * accepted, while `text/plain` is passed to `Preconditions.fail` and leaves the type
     * unchanged.
     */
    public void setMultipartBody(MediaType mediaType) {
        mediaType.getClass();
        if (mediaType.type().equals("multipart")) {
            secondary = mediaType;
        } else {
            Preconditions.fail(mediaType, "multipart != ");
        }
    }

    /**
     * Removes the supplier in `tertiary` from the list stored under key `secondary`. The list is
     * written back only when it still has entries.
     */
    public void removeCallback() {
        ArrayStore store = (ArrayStore) primary;
        String key = (String) secondary;
        List list = (List) store.get(key);
        if (list != null) {
            list.remove((ValueSupplier) tertiary);
        }
        if (list != null && !list.isEmpty()) {
            store.put(key, list);
        }
    }

    /**
     * Routes a node into the sets by change-type ordinal. Ordinals 0 and 2 feed `primary` and
     * ordinals 1 and 3 feed `secondary`. Ordinals 0 and 1 also always add the node to `tertiary`.
     * For 2 and 3, an attached node goes only to `tertiary` and a detached one only to its own
     * set. Any other ordinal reaches `noWhenBranchMatched`.
     */
    public void dispatch(UiNode root, ChangeType changeType) {
        ObjectWrapper primaryNodes = (ObjectWrapper) primary;
        ObjectWrapper secondaryNodes = (ObjectWrapper) secondary;
        ObjectWrapper tertiaryNodes = (ObjectWrapper) tertiary;
        switch (changeType.ordinal()) {
            case 1:
                secondaryNodes.addNode(root);
                tertiaryNodes.addNode(root);
                return;

            case 3:
                if (root.isAttached()) {
                    tertiaryNodes.addNode(root);
                    return;
                } else {
                    secondaryNodes.addNode(root);
                    return;
                }
            case 0:
                primaryNodes.addNode(root);
                tertiaryNodes.addNode(root);
                return;
            case 2:
                if (root.isAttached()) {
                    tertiaryNodes.addNode(root);
                    return;
                } else {
                    primaryNodes.addNode(root);
                    return;
                }
        }
        Errors.noWhenBranchMatched();
        return;
    }

    /**
     * Despite its name, it appends a form-data part named `s` with filename `s1` to the part list.
     * Name and body are null-checked first.
     */
    public void addHeader(String s, String s1, RequestBody body) {
        s.getClass();
        body.getClass();
        MultipartBody.Part part = MultipartPartFactory.formDataPart(s, s1, body);
        ((ArrayList) tertiary).add(part);
    }

    /**
     * Animates the floating window from its current x and y to (i, j) over 200 ms with
     * deceleration. It returns without effect when the window has no layout params or content
     * view. Any animation still held in `tertiary` is cancelled first, so only one move runs at a
     * time.
     */
    public void animateWindowPosition(int i, int j) {
        FloatingWindow window = (FloatingWindow) primary;
        WindowManager.LayoutParams layoutParams = window.layoutParams();
        View view = window.contentView();
        if (layoutParams == null || view == null) {
            return;
        }
        int k = layoutParams.x;
        int l = layoutParams.y;
        if (tertiary != null) {
            ((ValueAnimator) tertiary).cancel();
        }
        ValueAnimator valueanimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        valueanimator.setDuration(200L);
        valueanimator.setInterpolator(new DecelerateInterpolator());
        valueanimator.addUpdateListener(new MoveUpdateListener(layoutParams, k, i, l, j, this, view, valueanimator));
        valueanimator.addListener(new MoveEndListener(this));
        tertiary = valueanimator;
        valueanimator.start();
    }

    /**
     * Requires at least one added part; an empty list is reported as an illegal argument. The
     * boundary comes from `primary` and the media type from `secondary`.
     */
    public MultipartBody buildMultipartBody() {
        ArrayList list = (ArrayList) tertiary;
        if (!list.isEmpty()) {
            return new MultipartBody((ByteString) primary, (MediaType) secondary, ByteConstants.toImmutableList(list));
        }
        Errors.illegalArgument("Multipart body must have at least one part.");
        return null;
    }

    /**
     * Builds the address list for host `s`. IPs come from the refresher's record, whose
     * semicolon-separated string is split once and cached on the record, followed by the fallback
     * table's entry for the host. The `LinkedHashSet` drops duplicates while keeping first-seen
     * order. Both output lists are shuffled copies with the host name put back at index 0. With
     * ips "a;b", the addresses are [s, then a and b in random order].
     */
    public AddressList getCookieList(String s) {
        Set ips = new LinkedHashSet<>();
        DnsRefresher refresher = (DnsRefresher) primary;
        DnsRecord record;
        List recordIps;
        if (refresher.recordMap != null && (record = refresher.recordMap.get(s)) != null) {
            if (record.ipList == null) {
                String rawIps = record.ips;
                if (rawIps != null) {
                    record.ipList = Arrays.asList(rawIps.split(";"));
                } else {
                    // A record without an ip string caches an empty list, so it is not split
                    // again.
                    record.ipList = Collections.EMPTY_LIST;
                }
            }
            recordIps = record.ipList;
        } else {
            recordIps = Collections.EMPTY_LIST;
        }
        ips.addAll(recordIps);
        ((Lifecycle) secondary).getClass();
        List list1 = Collections.EMPTY_LIST;
        if (list1 != null && !list1.isEmpty()) {
            ips.addAll(list1);
        } else {
            String[] fallback = (String[]) SystemResolver.FALLBACK.get(s);
            ips.addAll(fallback != null ? Arrays.asList(fallback) : list1);
        }
        ArrayList arraylist = new ArrayList<>(ips);
        AddressList addressList = new AddressList();
        addressList.host = s;
        addressList.backups = new ArrayList<>();
        addressList.addresses = new ArrayList<>();
        addressList.backups.addAll(arraylist);
        addressList.addresses.addAll(arraylist);
        Collections.shuffle(addressList.addresses);
        Collections.shuffle(addressList.backups);
        addressList.backups.add(0, s);
        addressList.addresses.add(0, s);
        return addressList;
    }

    /**
     * Derives a client with no event listener and creates the call for the stored request. The
     * call is kept in `tertiary` before enqueueing so that `cancel` and `onResponse` can reach it,
     * and this holder is the callback.
     */
    public void enqueueCall(OkHttpClient okhttpclient) {
        OkHttpClient.Builder okhttpclientbuilder = okhttpclient.newBuilder();
        okhttpclientbuilder.eventListener(EventListener.NONE);
        RealCall call = (RealCall) new OkHttpClient(okhttpclientbuilder).newCall((Request) primary);
        tertiary = call;
        call.enqueue(this);
    }

    @Override
    public Request request() {
        return (Request) primary;
    }

    /**
     * Valid only after `enqueueCall` has stored the call.
     */
    @Override
    public void cancel() {
        ((Call) tertiary).cancel();
    }

    /**
     * True only when the node is attached and already tracked in the `primary` or `secondary` set.
     */
    public boolean isFromHome(UiNode node) {
        boolean noOwner = !node.isAttached();
        boolean tracked = ((NodeSet) ((ObjectWrapper) primary).target).contains(node)
                || ((NodeSet) ((ObjectWrapper) secondary).target).contains(node);
        return !noOwner && tracked;
    }

    /**
     * Scans the bundle for keys whose value equals the marker string. Each such key is loaded as a
     * class name, and classes assignable to `StartupInitializer` are kept in the discovered set.
     * Every discovered class is then initialized with one shared in-progress set. A null bundle
     * does nothing, and an unknown class name surfaces as a `RetryWrapperException`.
     */
    public void loadRegisteredClasses(Bundle bundle) {
        HashSet discovered = (HashSet) secondary;
        String s = ((Context) tertiary).getString(R.string.startup_initializer_marker);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet<>();
                for (String key : bundle.keySet()) {
                    if (s.equals(bundle.getString(key, null))) {
                        Class<StartupInitializer> initializerClass = StartupInitializer.class;
                        Class component = Class.forName(key);
                        if (initializerClass.isAssignableFrom(component)) {
                            discovered.add(component);
                        }
                    }
                }
                for (Class component : (HashSet<Class>) discovered) {
                    createInstance(component, initializing);
                }
            } catch (ClassNotFoundException classnotfoundexception) {
                throw new RetryWrapperException(classnotfoundexception);
            }
        }
    }

    /**
     * Memoized depth-first initialization. A class already in `hashset` is in progress, so meeting
     * it again is a cycle and throws. A cached result is returned as is. Otherwise the class is
     * built with its no-argument constructor, its dependencies are initialized first, and then
     * `create` runs with the application context and the result is cached. For A depending on B
     * and B on A, the nested call for A throws the cycle error, which reaches the caller wrapped
     * in `RetryWrapperException`.
     */
    public Object createInstance(Class class1, HashSet hashset) {
        HashMap hashmap = (HashMap) primary;
        boolean flag = TraceHelper.isTracing();
        Object result;
        try {
            if (flag) {
                TraceHelper.beginTrace(class1.getSimpleName());
            }
            if (hashset.contains(class1)) {
                String message = "Cannot initialize " + class1.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            if (!hashmap.containsKey(class1)) {
                // Marked in progress before its dependencies run, and unmarked only after `create`
                // succeeds.
                hashset.add(class1);
                try {
                    StartupInitializer initializer =
                            (StartupInitializer) class1.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List list = initializer.dependencies();
                    if (!list.isEmpty()) {
                        for (Class class2 : (List<Class>) list) {
                            if (!hashmap.containsKey(class2)) {
                                createInstance(class2, hashset);
                            }
                        }
                    }
                    result = initializer.create((Context) tertiary);
                    hashset.remove(class1);
                    hashmap.put(class1, result);
                } catch (Throwable throwable) {
                    throw new RetryWrapperException(throwable);
                }
            } else {
                result = hashmap.get(class1);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    /**
     * Counterpart of `setValue`: the main thread reads `tertiary`, and other threads look up their
     * own id in the current map without locking. A thread that never set a value gets null.
     */
    public Object getValue2() {
        long threadId = ThreadIds.currentId();
        if (threadId == MainThread.ID) {
            return tertiary;
        }
        ThreadMap map = (ThreadMap) ((AtomicReference) primary).get();
        int index = map.find(threadId);
        if (index >= 0) {
            return map.values[index];
        } else {
            return null;
        }
    }

    public Canvas getCanvas() {
        return ((OptionsHolder) tertiary).options.canvas;
    }

    /**
     * Prefers loading the referenced resource id through the context-based loader, and falls back
     * to the `TypedArray`'s own value when the attribute is absent, not a reference, or the loader
     * returns null.
     */
    public ColorStateList getColorStateList(int i) {
        TypedArray typedarray = (TypedArray) primary;
        if (typedarray.hasValue(i)) {
            int resourceId = typedarray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorstatelist = ClassMapper.getColorStateList((Context) tertiary, resourceId);
                if (colorstatelist != null) {
                    return colorstatelist;
                }
            }
        }
        return typedarray.getColorStateList(i);
    }

    /**
     * Caches a list of `LocaleKey`s for the default locale list under the lock of the `Logger2` in
     * `tertiary`. The cache is rebuilt whenever the default `LocaleList` is a different object
     * (identity, not equality) from the one stored in `primary`.
     */
    public ListWrapper getLocales() {
        LocaleList localelist = LocaleList.getDefault();
        ListWrapper listWrapper;
        synchronized ((Logger2) tertiary) {
            listWrapper = (ListWrapper) secondary;
            if (listWrapper == null || localelist != (LocaleList) primary) {
                int size = localelist.size();
                ArrayList arraylist = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    arraylist.add(new LocaleKey(localelist.get(i)));
                }
                ListWrapper listWrapper1 = new ListWrapper(arraylist);
                primary = localelist;
                secondary = listWrapper1;
                return listWrapper1;
            }
        }
        return listWrapper;
    }

    @Override
    public void onDismissLoading() {
        Logger3.debug("ChangeAccountController", "[ChangeAccount] onDismissLoading");
        AccountSwitcher switcher = (AccountSwitcher) primary;
        switcher.getClass();
        Logger3.info("SettingsAccountSwitch", "[onAccountSwitchLoadingDismissed]");
        switcher.updater.clearHudFlag();
    }

    /**
     * The `AtomicBoolean` in `secondary` lets only the first of `onFail` and `onSuccess` act;
     * later calls just log. On failure it clears the HUD flag and logs diagnostics with a
     * shortened current user id. A null or blank message becomes the localized switch-failed text,
     * and the event is emitted with `tryEmit`, which does not suspend and returns false when the
     * flow cannot take it.
     */
    @Override
    public void onFail(String s) {
        Logger3.warn("ChangeAccountController", "[ChangeAccount] onFail msg=" + s);
        if (!((AtomicBoolean) secondary).compareAndSet(false, true)) {
            return;
        }
        AccountSwitcher switcher = (AccountSwitcher) primary;
        String s1 = StringUtils.prefix(6,
                switcher.accountStore.getCurrentProfileFlow().getValue().getUserId());
        DymicDataUpdater dymicdataupdater = switcher.updater;
        Object obj = ((StateFlow) dymicdataupdater.stateFlow).getValue();
        boolean flag = switcher.network.isOnline();
        Logger3.error("SettingsAccountSwitch", "[onAccountSwitchFailed] raw=" + s + " currentUser=" + s1 + " switching=" + obj + " online=" + flag);
        dymicdataupdater.clearHudFlag();
        if (s == null || StringUtils.isBlank(s)) {
            s = switcher.context.getString(R.string.account_switch_failed);
            s.getClass();
        }
        SwitchFailedEvent event = new SwitchFailedEvent(s);
        ((MutableSharedFlow) dymicdataupdater.progressHolder).tryEmit(event);
    }

    /**
     * A transport failure reaches the listener with the exception and no response.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        call.getClass();
        ((EventSourceListener) secondary).onFailure(this, e, null);
    }

    /**
     * Returns true when it takes over registration by posting a bind-phone request, and false to
     * leave registration to the SDK default. It declines when the skip supplier says so or the
     * login type is one of the five listed. The logged id is shortened and gets "..." when cut;
     * for a 20-character id, the first 8 characters are kept. If posting throws, the error is
     * logged and false is returned.
     */
    @Override
    public boolean onNeedRegister(String s, String s1, Runnable runnable) {
        ValueSupplier skipSupplier = (ValueSupplier) tertiary;
        s.getClass();
        runnable.getClass();
        String s2 = StringUtils.prefix(8, s);
        StringBuilder stringbuilder = new StringBuilder("onNeedRegister: loginType=");
        stringbuilder.append(s1);
        stringbuilder.append(", ssid=");
        if (s.length() > s2.length()) {
            s2 = s2 + "...";
        }
        stringbuilder.append(s2);
        Logger3.info("AiNoteRegisterFlow", stringbuilder.toString());
        boolean skip = (Boolean) skipSupplier.get();
        if (!skip
                && !StringUtils2.areEqual(s1, "web_phone_sms")
                && !StringUtils2.areEqual(s1, "local_phone_sms")
                && !StringUtils2.areEqual(s1, LoginBusConstant.LOGINTYPE_PHONE_SMS)
                && !StringUtils2.areEqual(s1, "cmcc_login")
                && !StringUtils2.areEqual(s1, "smscode")) {
            String s3 = (String) ((ValueSupplier) secondary).get();
            Object result;
            try {
                ((WebViewCallback) primary).post(new BindPhoneRequest(s3, s, s1));
                Logger3.info("AiNoteRegisterFlow", "\u6ce8\u518c\u6d41\u7a0b\u5df2\u7531\u7ed1\u5b9a\u624b\u673a\u53f7\u9875\u63a5\u7ba1: requestId=" + s3 + ", loginType=" + s1);
                result = Boolean.TRUE;
            } catch (Throwable throwable) {
                result = new Failure(throwable);
            }
            Throwable error = ResultUnwrapper.exceptionOrNull(result);
            if (error != null) {
                Logger3.errorWithCause("AiNoteRegisterFlow", "\u542f\u52a8\u6ce8\u518c\u524d\u5f3a\u5236\u7ed1\u5b9a\u624b\u673a\u53f7\u9875\u5931\u8d25", error);
                result = Boolean.FALSE;
            }
            return (Boolean) result;
        }
        Logger3.info("AiNoteRegisterFlow", "\u8df3\u8fc7\u6ce8\u518c\u62e6\u622a\uff0c\u4ea4\u7ed9 SDK \u9ed8\u8ba4\u6ce8\u518c: loginType=" + s1 + " skip=" + skip);
        return false;
    }

    /**
     * A non-success status goes to `onFailure` with the response. A body that is not
     * `text/event-stream` also fails, with an `IllegalStateException`. For a valid stream,
     * `timeoutEarlyExit` stops the call timeout from cutting off the long-lived stream. The
     * response given to `onOpen` has an empty body, so only the reader consumes the stream. Events
     * are read until `readEvent` returns false, then `onClosed` fires. A read error goes to
     * `onFailure` and closes the response.
     */
    @Override
    public void onResponse(Call call, Response response) {
        call.getClass();
        EventSourceListener listener = (EventSourceListener) secondary;
        try {
            if (!response.isSuccessful()) {
                listener.onFailure(this, null, response);
            } else {
                ResponseBody body = response.body();
                body.getClass();
                MediaType mediatype = body.contentType();
                if (mediatype == null || !mediatype.type().equals("text") || !mediatype.subtype().equals("event-stream")) {
                    listener.onFailure(this, new IllegalStateException("Invalid content-type: " + body.contentType()), response);
                } else {
                    RealCall okhttpcall = (RealCall) tertiary;
                    if (okhttpcall == null) {
                        StringUtils2.throwUninitialized("call");
                        throw null;
                    }
                    okhttpcall.timeoutEarlyExit();
                    Response.Builder responsebuilder = response.newBuilder();
                    responsebuilder.body(ByteConstants.EMPTY_BODY);
                    Response response1 = responsebuilder.build();
                    EventStreamReader reader = new EventStreamReader(body.source(), this);
                    try {
                        listener.onOpen(this, response1);
                        while (reader.readEvent()) {
                        }
                    } catch (Exception exception) {
                        listener.onFailure(this, exception, response1);
                        response.close();
                        return;
                    }
                    listener.onClosed(this);
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the error after closing the response with it attached.
            try {
                throw throwable;
            } finally {
                CloseableKt.closeFinally(response, throwable);
            }
        }
        response.close();
    }

    @Override
    public void onShowLoading() {
        Logger3.debug("ChangeAccountController", "[ChangeAccount] onShowLoading");
    }

    /**
     * Shares the once-only guard with `onFail`. It looks for the profile whose user id equals the
     * target id in `tertiary`, and the profile is null when none matches. It then launches the
     * switch coroutine on the switcher's scope.
     */
    @Override
    public void onSuccess(String s) {
        Logger3.info("ChangeAccountController", "[ChangeAccount] onSuccess msg=" + s);
        if (!((AtomicBoolean) secondary).compareAndSet(false, true)) {
            return;
        }
        AccountSwitcher switcher = (AccountSwitcher) primary;
        String s1 = (String) tertiary;
        switcher.getClass();
        s1.getClass();

        List list = (List) switcher.accountStore.getProfilesFlow().getValue();
        Iterator iterator = list.iterator();
        Object obj;
        do {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
        } while (!StringUtils2.areEqual(((UserProfile) obj).getUserId(), s1));
        UserProfile profile = (UserProfile) obj;

        CoroutineErrors.launch(switcher.scope, null, new SwitchAccountBlock(s1, switcher, profile, null, 26), 3);
    }

    /**
     * Same resolution order as `getColorStateList`: the context-based drawable loader for a
     * resource reference, otherwise the `TypedArray`'s own drawable.
     */
    public Drawable getDrawable(int i) {
        TypedArray typedarray = (TypedArray) primary;
        if (typedarray.hasValue(i)) {
            int resourceId = typedarray.getResourceId(i, 0);
            if (resourceId != 0) {
                return ClassMapper.getDrawable((Context) tertiary, resourceId);
            }
        }
        return typedarray.getDrawable(i);
    }

    /**
     * Unlike `getDrawable`, this returns null when the attribute is missing or not a resource
     * reference. The lookup holds the shared drawable manager's lock.
     */
    public Drawable getCachedDrawable(int i) {
        if (((TypedArray) primary).hasValue(i)) {
            int resourceId = ((TypedArray) primary).getResourceId(i, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.get();
                Context context = (Context) tertiary;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.resourceManager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Resolves the font resource at attribute index `i` for style `j`. A ready typeface is
     * returned and also posted to the callback on the main thread. Failures call `fail(-3)` and
     * return null. A missing resource id or a restricted context returns null without calling the
     * callback. The `TypedValue` in `secondary` is created once and reused as scratch.
     */
    public Typeface loadFont(int i, int j, FontCallback callback) {
        int k = ((TypedArray) primary).getResourceId(i, 0);
        Typeface typeface = null;
        if (k != 0) {
            if ((TypedValue) secondary == null) {
                secondary = new TypedValue();
            }
            Context context = (Context) tertiary;
            TypedValue typedvalue = (TypedValue) secondary;
            ThreadLocal threadlocal = ResourcesHelper.TEMP_VALUE;
            if (!context.isRestricted()) {
                Resources resources = context.getResources();
                resources.getValue(k, typedvalue, true);
                CharSequence charsequence = typedvalue.string;
                // A font resource must resolve to a file path string; anything else throws
                // `NotFoundException`.
                if (charsequence == null) {
                    StringBuilder stringbuilder = new StringBuilder("Resource \"");
                    stringbuilder.append(resources.getResourceName(k));
                    stringbuilder.append("\" (");
                    stringbuilder.append(Integer.toHexString(k));
                    stringbuilder.append(") is not a Font: ");
                    stringbuilder.append(typedvalue);
                    throw new Resources.NotFoundException(stringbuilder.toString());
                }
                String file = charsequence.toString();
                // Only paths under "res/" are loadable here.
                if (!file.startsWith("res/")) {
                    callback.fail(-3);
                } else {
                    int l = typedvalue.assetCookie;
                    TypefaceCache cache = TypefaceLoader.cache;
                    // The cache key combines resources, id, path, asset cookie and style, so the
                    // same file with another style is cached separately.
                    Typeface cached = (Typeface) cache.get(TypefaceLoader.createKey(resources, k, file, l, j));
                    if (cached != null) {
                        new Handler(Looper.getMainLooper()).post(new WebViewTask(11, callback, cached));
                        typeface = cached;
                    } else {
                        try {
                            // An XML resource describes a font family and is handed to the family
                            // loader, which reports through the callback itself.
                            if (file.toLowerCase().endsWith(".xml")) {
                                FontFamilyEntry entry = TypefaceLoader.parseFontFamily(resources.getXml(k), resources);
                                if (entry == null) {
                                    Log.e("ResourcesCompat", "Failed to find font-family tag");
                                    callback.fail(-3);
                                    return typeface;
                                }
                                return TypefaceLoader.createFromFamily(context, entry, resources, k, file, typedvalue.assetCookie, j, callback, true);
                            }
                            int cookie = typedvalue.assetCookie;
                            Typeface loaded = TypefaceLoader.impl.createFromFile(context, resources, k, file);
                            if (loaded != null) {
                                cache.put(TypefaceLoader.createKey(resources, k, file, cookie, j), loaded);
                            }
                            if (loaded != null) {
                                new Handler(Looper.getMainLooper()).post(new WebViewTask(11, callback, loaded));
                            } else {
                                callback.fail(-3);
                            }
                            return loaded;
                        } catch (XmlPullParserException xmlpullparserexception) {
                            Log.e("ResourcesCompat", "Failed to parse xml resource " + file, xmlpullparserexception);
                        } catch (IOException ioexception) {
                            Log.e("ResourcesCompat", "Failed to read xml resource " + file, ioexception);
                        }
                        callback.fail(-3);
                    }
                }
                return typeface;
            }
        }
        return null;
    }

    /**
     * Throws when keyboard actions were never stored in `secondary`.
     */
    public KeyboardActions getKeyboardActions() {
        KeyboardActions actions;
        if (secondary != null) {
            actions = (KeyboardActions) secondary;
            return actions;
        } else {
            StringUtils2.throwUninitialized("keyboardActions");
            throw null;
        }
    }

    /**
     * For kind 19, prints only the parts that are non-null, for example "NavDeepLinkRequest{
     * uri=... }" when only a URI is set.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 19:
                String s = (String) tertiary;
                String s1 = (String) secondary;
                StringBuilder stringbuilder = new StringBuilder("NavDeepLinkRequest{");
                Uri uri = (Uri) primary;
                if (uri != null) {
                    stringbuilder.append(" uri=");
                    stringbuilder.append(String.valueOf(uri));
                }
                if (s1 != null) {
                    stringbuilder.append(" action=");
                    stringbuilder.append(s1);
                }
                if (s != null) {
                    stringbuilder.append(" mimetype=");
                    stringbuilder.append(s);
                }
                stringbuilder.append(" }");
                return stringbuilder.toString();
            default:
                return super.toString();
        }
    }

    public long getSize() {
        return ((OptionsHolder) tertiary).options.size;
    }

    /**
     * The low two bits of `glyphState` cache the result: 0 means unchecked, 1 means no glyph and 2
     * means has glyph, and bit 4 is preserved. The first call joins characters `i`..`j`-1 in a
     * thread-local builder and asks the checker's `Paint`. For example, state 4 with a glyph found
     * becomes 6 and returns true, and later calls return from the cache.
     */
    public boolean hasGlyphForRange(CharSequence charsequence, int i, int j, CmapTable cmaptable) {
        if ((cmaptable.glyphState & 3) == 0) {
            GlyphChecker checker = (GlyphChecker) tertiary;
            TableBuffer tableview = cmaptable.getTableView();
            int k = tableview.offset(8);

            if (k != 0) {
                ((ByteBuffer) tableview.buffer).getShort(k + tableview.position);
            }
            checker.getClass();
            ThreadLocal threadlocal = GlyphChecker.BUILDER;
            if (threadlocal.get() == null) {
                threadlocal.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) threadlocal.get();
            builder.setLength(0);
            for (; i < j; i++) {
                builder.append(charsequence.charAt(i));
            }
            Paint paint = checker.paint;
            String text = builder.toString();
            int level = PaintApi.LEVEL;
            boolean flag = paint.hasGlyph(text);
            int kept = cmaptable.glyphState & 4;
            cmaptable.glyphState = flag ? kept | 2 : kept | 1;
        }
        return (cmaptable.glyphState & 3) == 2;
    }

    /**
     * True while any of the three node sets still holds a node.
     */
    public boolean hasAnyCallbacks() {
        boolean flag;
        if (!((NodeSet) ((ObjectWrapper) primary).target).isEmpty() ||
                !((NodeSet) ((ObjectWrapper) tertiary).target).isEmpty() ||
                !((NodeSet) ((ObjectWrapper) secondary).target).isEmpty()) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * True while this holder's state still differs from the value captured at construction. When
     * it is unchanged, the answer comes from the parent chain, and a chain whose members are all
     * unchanged gives false.
     */
    public boolean isNotFinished() {
        if (((State) primary).getValue() == tertiary) {
            DispatchHolder parent = (DispatchHolder) secondary;
            if (parent == null || !parent.isNotFinished()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks code points through the emoji trie rooted in the session store. Action 1 (no match)
     * restarts one code point after the segment start. Action 2 consumes the code point and
     * descends. Action 3 means a sequence ended just before the current code point. It is passed
     * to the handler unless `flag` is false and the font already has a glyph for it. Counting
     * stops at `maxCount`, or when the handler returns false. The result is whatever the handler
     * accumulated.
     */
    public Object segmentGraphemes(CharSequence charsequence, int start, int end, int maxCount, boolean flag, EmojiHandler handler) {
        EmojiVariationParser emojiVariationParser = new EmojiVariationParser((EmojiNode) ((SessionStore) secondary).running);
        int codePoint = Character.codePointAt(charsequence, start);
        int count = 0;
        boolean keepGoing = true;
        int position = start;
        outer:
        while (true) {
            int segmentStart = position;
            while (position < end && count < maxCount && keepGoing) {
                SparseArray children = emojiVariationParser.current.children;
                EmojiNode next;
                if (children == null) {
                    next = null;
                } else {
                    next = (EmojiNode) children.get(codePoint);
                }
                int action;
                // Parser position 2 means a sequence is in progress; outside one, only a trie
                // child can start a new one.
                if (emojiVariationParser.position != 2) {
                    if (next == null) {
                        emojiVariationParser.reset();
                        action = 1;
                    } else {
                        emojiVariationParser.position = 2;
                        emojiVariationParser.current = next;
                        emojiVariationParser.state = 1;
                        action = 2;
                    }
                } else if (next != null) {
                    emojiVariationParser.current = next;
                    emojiVariationParser.state++;
                    action = 2;
                } else if (codePoint == 65038) {
                    // U+FE0E: text presentation selector
                    emojiVariationParser.reset();
                    action = 1;
                } else if (codePoint != 65039) {
                    // anything other than U+FE0F (emoji presentation selector) ends the sequence
                    EmojiNode node = emojiVariationParser.current;
                    if (node.data != null) {
                        // A sequence of one code point counts only when the parser judges it
                        // emoji-style; otherwise it is dropped.
                        if (emojiVariationParser.state == 1) {
                            if (!emojiVariationParser.isEmojiStyle()) {
                                emojiVariationParser.reset();
                                action = 1;
                            } else {
                                emojiVariationParser.cursor = emojiVariationParser.current;
                                emojiVariationParser.reset();
                                action = 3;
                            }
                        } else {
                            emojiVariationParser.cursor = node;
                            emojiVariationParser.reset();
                            action = 3;
                        }
                    } else {
                        emojiVariationParser.reset();
                        action = 1;
                    }
                } else {
                    // U+FE0F inside a sequence is consumed without moving in the trie.
                    action = 2;
                }
                emojiVariationParser.codePoint = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        if (!flag && hasGlyphForRange(charsequence, segmentStart, position, emojiVariationParser.cursor.data)) {
                            // Position is not advanced here, so the next segment starts at the
                            // code point that ended this sequence.
                            continue outer;
                        }
                        keepGoing = handler.handle(charsequence, segmentStart, position, emojiVariationParser.cursor.data);
                        count++;
                        continue outer;
                    }
                    position = Character.charCount(codePoint) + position;
                    if (position < end) {
                        codePoint = Character.codePointAt(charsequence, position);
                    }
                    continue;
                }
                // After a mismatch, scanning resumes one code point past where the failed segment
                // began, re-reading that code point.
                position = Character.charCount(Character.codePointAt(charsequence, segmentStart)) + segmentStart;
                if (position < end) {
                    codePoint = Character.codePointAt(charsequence, position);
                }
                continue outer;
            }
            // A sequence still open at the end of the range is reported under the same tests as
            // one ended mid-text, provided the count and handler still allow it.
            if (emojiVariationParser.position == 2 && emojiVariationParser.current.data != null
                    && (emojiVariationParser.state > 1 || emojiVariationParser.isEmojiStyle())
                    && count < maxCount && keepGoing
                    && (flag || !hasGlyphForRange(charsequence, segmentStart, position, emojiVariationParser.current.data))) {
                handler.handle(charsequence, segmentStart, position, emojiVariationParser.current.data);
            }
            return handler.result();
        }
    }
}
