/*
 * Packs many unrelated callbacks into one class. The int type chosen at construction decides what
 * object value holds, and each method casts value to the class it expects, so a wrapper works only
 * through the methods that match its value. The constructors set the pairings: a SessionStore for
 * type 22 that the vector methods use, a LinkedHashMap of header lists for type 4 that
 * setCacheControl edits, and a SpringFloatSpec for type 21 that get returns. Over an
 * ImageLoaderImpl, resolveCacheKey builds the kind of MemoryCacheKey that readFromMemoryCache
 * looks up. resolveKey and getValue walk XML nodes or an ApiResponse, and child nodes come back as
 * new type 25 wrappers.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Region;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import cn.norvavio.moffice.main.cmcc.CmccTokenAgentListener;
import cn.norvavio.parser.ParsedBody;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okio.Path;
import org.json.JSONObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import kotlin.Pair;
import kotlin.reflect.KClass;

public class DispatchWrapper
        implements CmccTokenAgentListener, InstallResultCallback, ValueNode, MenuCallback, VectorAnimation,
        FloatSpecProvider {

    /**
     * Picks the branch in the methods that switch on it. The dedicated constructors fix codes 2,
     * 4, 13, 15, 21, 22 and 23, and resolveKey creates 25.
     */
    public final int type;
    /**
     * Methods cast this without an instanceof check, so a value of the wrong class throws
     * ClassCastException at the call.
     */
    public Object value;

    /**
     * Fills value with an empty container chosen by type: a LongKeyMap for 7, a LinkedHashSet for
     * 10, a Region for 12, and a HashSet for every other code.
     */
    public DispatchWrapper(int type) {
        this.type = type;
        switch (type) {
            case 7:
                this.value = new LongKeyMap(null);
                break;
            case 10:
                this.value = new LinkedHashSet();
                break;
            case 12:
                this.value = new Region();
                break;
            default:
                this.value = new HashSet();
                break;
        }
    }

    @Override
    public boolean isReady() {
        ((SessionStore) value).getClass();
        return false;
    }

    /**
     * The four ValueVector methods forward to a SessionStore in value, as the three-float-argument
     * constructor provides.
     */
    @Override
    public long measure(ValueVector v1, ValueVector v2, ValueVector v3) {
        return ((SessionStore) value).computeMaxDuration(v1, v2, v3);
    }

    @Override
    public boolean onMenuItemClick(MenuBuilder menuBuilder, MenuItem menuItem) {
        switch (type) {
            case 17:
                return false;
            default:
                return false;
        }
    }

    /**
     * Turns the result code into its name. Only codes 6, 7 and 8 are logged, as errors, with obj
     * cast to Throwable; code 9 and unknown codes map to an empty string. Every code is then
     * stored on the ProfileInstallReceiver, whether or not it was logged.
     */
    @Override
    public void onProfileInstallResult(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
        ((ProfileInstallReceiver) this.value).setResultCode(i);
    }

    /**
     * Type 17 treats value as a Toolbar and passes on to the toolbar's own menuBuilderCallback
     * when one is set. Any other type treats value as a holder of a host view and a
     * Window.Callback, and reports panel events under feature id 108.
     */
    @Override
    public void closePanel(MenuBuilder menuBuilder) {
        switch (type) {
            case 17: {
                Toolbar toolbar = (Toolbar) value;
                OverflowPresenter presenter = toolbar.menuView.presenter;
                // The call on menuHostHelper runs only when there is no overflow presenter or its overflow is
                // not showing. menuBuilderCallback is told afterwards either way.
                if (presenter == null || !presenter.isOverflowShowing()) {
                    toolbar.menuHostHelper.onPrepareMenu();
                }
                DispatchWrapper dispatchWrapper = toolbar.menuBuilderCallback;
                if (dispatchWrapper != null) {
                    dispatchWrapper.closePanel(menuBuilder);
                }
                return;
            }
            default: {
                MenuCallbackHolder m = (MenuCallbackHolder) value;
                boolean overflowShowing = m.host.menuView.isOverflowMenuShowing();
                Window.Callback callback = m.callback;
                // When isOverflowMenuShowing() is true the panel is reported closed. Otherwise the menu is reported
                // opened only if the callback accepts preparing panel 0.
                if (overflowShowing) {
                    callback.onPanelClosed(108, menuBuilder);
                } else if (callback.onPreparePanel(0, null, menuBuilder)) {
                    callback.onMenuOpened(108, menuBuilder);
                }
                return;
            }
        }
    }

    /**
     * Percentage sizes are returned unchanged. Any other size is wrapped with an offset of minus
     * the drawable's stroke inset; for example, an inset of 2 gives an offset of -2.
     */
    public CornerSize wrapWithOffset(CornerSize cornerSize) {
        if (cornerSize instanceof PercentCornerSize) {
            return cornerSize;
        }
        return new OffsetCornerSize(-((MaterialShapeDrawable) value).getStrokeInset(), cornerSize);
    }

    /**
     * Returns the cached image only if it still suits this request, and null otherwise. The strong
     * memory cache is checked first, then the reference list for the key, where the first entry
     * whose weak reference is still alive wins. A hardware bitmap is refused when the request
     * disallows hardware, and the size checks below decide the rest.
     */
    public ImageValue readFromMemoryCache(ImageLoadRequest request, MemoryCacheKey key, TargetSize size,
            ScaleMode scale) {
        ImageValue cached;
        CachePolicy policy = request.options;
        SizePrecision precision = request.precision;
        if (!policy.readEnabled) {
            return null;
        }
        MemoryCacheImpl cache = (MemoryCacheImpl) ((ImageLoaderImpl) value).components.memoryCacheLazy.getValue();
        if (cache != null) {
            synchronized (cache.lock) {
                cached = cache.memoryCache.get(key);
                if (cached == null) {
                    CacheHolder holder = cache.referenceCache;
                    ArrayList list = (ArrayList) ((LinkedHashMap) holder.storage).get(key);
                    if (list != null) {
                        int listSize = list.size();
                        int index = 0;
                        while (true) {
                            if (index >= listSize) {
                                cached = null;
                                break;
                            }
                            CachedRef cachedValue = (CachedRef) list.get(index);
                            Renderable renderable = (Renderable) cachedValue.reference.get();
                            cached = renderable != null
                                    ? new ImageValue(renderable, cachedValue.headers)
                                    : null;
                            if (cached != null) {
                                break;
                            }
                            index++;
                        }
                        // Cleanup runs after every scan of a key's list, whether or not a live
                        // entry was found.
                        holder.cleanUpIfNecessary();
                    }
                }
                // An image that can no longer be shared is dropped from both caches.
                if (cached != null && !cached.image.isShareable()) {
                    synchronized (cache.lock) {
                        cache.memoryCache.remove(key);
                        ((LinkedHashMap) cache.referenceCache.storage).remove(key);
                    }
                }
            }
        } else {
            cached = null;
        }
        if (cached == null) {
            return null;
        }
        Renderable image = cached.image;
        BitmapImage bitmapImage = image instanceof BitmapImage ? (BitmapImage) image : null;
        if (bitmapImage != null) {
            Bitmap.Config config = bitmapImage.bitmap.getConfig();
            if (config == null) {
                // A bitmap that reports no config counts as ARGB_8888, so the hardware check never
                // rejects it.
                config = Bitmap.Config.ARGB_8888;
            }
            if (config == Bitmap.Config.HARDWARE
                    && !((Boolean) ExtrasLookup.getExtra(request, ImageRequestKeys.allowHardware)).booleanValue()) {
                return null;
            }
        }
        // A key that carries a size extra, as resolveCacheKey adds when there are transformations,
        // matches only an identical size string; no scaling tolerance applies.
        String sizeKey = (String) key.extras.get("coil#size");
        if (sizeKey != null) {
            if (!sizeKey.equals(size.toString())) {
                return null;
            }
            return cached;
        }
        Object sampled = cached.extras.get("coil#is_sampled");
        Boolean isSampled = sampled instanceof Boolean ? (Boolean) sampled : null;
        // Only sampled images, and sized requests whose precision is not INEXACT, go through the
        // scale test. Other hits return directly.
        if ((isSampled != null ? isSampled.booleanValue() : false)
                || !StringUtils2.areEqual(size, TargetSize.ORIGINAL) && precision != SizePrecision.INEXACT) {
            int srcWidth = image.getWidth();
            int srcHeight = image.getHeight();
            TargetSize maxSize;
            if (image instanceof BitmapImage) {
                maxSize = (TargetSize) ExtrasLookup.getExtra(request, RequestKeys.maxBitmapSize);
            } else {
                maxSize = TargetSize.ORIGINAL;
            }
            SizeDimension requestedWidth = size.width;
            // A dimension that is not in pixels counts as Integer.MAX_VALUE, so each axis targets
            // the smaller of the requested size and the maximum size.
            int widthPx = requestedWidth instanceof PixelDimension ? ((PixelDimension) requestedWidth).px : Integer.MAX_VALUE;
            SizeDimension maxWidth = maxSize.width;
            int dstWidth = Math.min(widthPx,
                    maxWidth instanceof PixelDimension ? ((PixelDimension) maxWidth).px : Integer.MAX_VALUE);
            SizeDimension requestedHeight = size.height;
            int heightPx = requestedHeight instanceof PixelDimension ? ((PixelDimension) requestedHeight).px : Integer.MAX_VALUE;
            SizeDimension maxHeight = maxSize.height;
            int dstHeight = Math.min(heightPx,
                    maxHeight instanceof PixelDimension ? ((PixelDimension) maxHeight).px : Integer.MAX_VALUE);
            double widthRatio = (double) dstWidth / srcWidth;
            double heightRatio = (double) dstHeight / srcHeight;
            // If either target dimension is unbounded, ScaleMode.FIT replaces scale. Ordinal 0
            // takes the larger ratio and ordinal 1 the smaller; difference is the pixel gap on
            // that chosen axis.
            int ordinal = (dstWidth != Integer.MAX_VALUE && dstHeight != Integer.MAX_VALUE ? scale : ScaleMode.FIT)
                    .ordinal();
            double multiplier;
            int difference;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    CoroutineErrors.unreachable();
                    return null;
                }
                if (widthRatio < heightRatio) {
                    difference = Math.abs(dstWidth - srcWidth);
                    multiplier = widthRatio;
                } else {
                    difference = Math.abs(dstHeight - srcHeight);
                    multiplier = heightRatio;
                }
            } else if (widthRatio > heightRatio) {
                difference = Math.abs(dstWidth - srcWidth);
                multiplier = widthRatio;
            } else {
                difference = Math.abs(dstHeight - srcHeight);
                multiplier = heightRatio;
            }
            // A gap of at most one pixel is accepted at any ratio. Beyond that, precision ordinal
            // 0 needs a ratio of exactly 1.0, and ordinal 1 needs a ratio of at most 1.0. Example:
            // cached 200x100, target 100x100, scale ordinal 1; the ratios are 0.5 and 1.0, the
            // smaller is 0.5 with a 100-pixel gap, so precision 0 rejects the image and precision
            // 1 returns it.
            if (difference > 1) {
                int precisionOrdinal = precision.ordinal();
                if (precisionOrdinal != 0) {
                    if (precisionOrdinal != 1) {
                        CoroutineErrors.unreachable();
                        return null;
                    }
                    if (!(multiplier <= 1.0d)) {
                        return null;
                    }
                } else if (multiplier != 1.0d) {
                    return null;
                }
            }
        }
        return cached;
    }

    @Override
    public FloatSpec get(int i) {
        // Every index gets the same spring spec.
        return (SpringFloatSpec) value;
    }

    /**
     * Type 9 gives the response's string form. Every other type returns the XML node's text
     * content, which includes the text of its descendants.
     */
    @Override
    public Object getValue() {
        switch (type) {
            case 9:
                return ((ApiResponse) value).toString();
            default:
                return ((Node) value).getTextContent();
        }
    }

    @Override
    public ValueVector interpolate(long j, ValueVector v1, ValueVector v2, ValueVector v3) {
        return ((SessionStore) value).computeVelocity(j, v1, v2, v3);
    }

    /**
     * Does nothing when no view is held. Otherwise it hides the soft keyboard tied to the view's
     * window token, with no flags.
     */
    public void hideKeyboard() {
        View view = (View) value;
        if (view == null) {
            return;
        }
        ((InputMethodManager) view.getContext().getSystemService("input_method"))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Tries each registered keyer in registry order whose class accepts data. The first non-null
     * key wins, and null is returned when no keyer produces one.
     */
    public MemoryCacheKey resolveCacheKey(ImageLoadRequest request, Object data, ImageOptions options,
            RequestListener listener) {
        String key;
        request.getClass();
        Map<String, String> map = request.extras;
        List list = ((ImageLoaderImpl) value).registry.keyers;
        int size = list.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                key = null;
                break;
            }
            Pair envelopePair = (Pair) list.get(i);
            UriKeyer keyer = (UriKeyer) envelopePair.getFirst();
            if (((KClass) envelopePair.getSecond()).isInstance(data)) {
                keyer.getClass();
                switch (keyer.kind) {
                    case 0: {
                        ParsedUri uri = (ParsedUri) data;
                        if (StringUtils2.areEqual(uri.scheme, "android.resource")) {
                            String text = String.valueOf(uri);
                            Configuration configuration = options.context.getResources().getConfiguration();
                            Bitmap.Config[] configs = BitmapConfigs.values;
                            // Resource URIs get the night-mode bits of uiMode appended, so light
                            // and dark variants get separate keys. In night mode, for example, the
                            // key is the URI text followed by :32.
                            key = text + ":" + (configuration.uiMode & 0x30);
                            break;
                        }
                        key = null;
                        break;
                    }
                    case 1: {
                        ParsedUri uri = (ParsedUri) data;
                        String scheme = uri.scheme;
                        // Only file URIs, or URIs with no scheme, that have a path qualify. An
                        // android_asset path, or addLastModifiedToCacheKey set to false, also
                        // yields no key from this keyer.
                        if (scheme != null && !scheme.equals("file") || uri.path == null) {
                            key = null;
                            break;
                        }
                        Bitmap.Config[] configs = BitmapConfigs.values;
                        if (StringUtils2.areEqual(uri.scheme, "file")
                                && StringUtils2.areEqual(CollectionUtils.firstOrNull(UriUtils.pathSegments(uri)), "android_asset")
                                || !(Boolean) ExtrasLookup.getOption(options, RequestKeys.addLastModifiedToCacheKey)) {
                            key = null;
                            break;
                        }
                        String filePath = UriUtils.filePath(uri);
                        if (filePath != null) {
                            FileSystemAccess fileSystem = options.fileSystem;
                            String separator = Path.DIRECTORY_SEPARATOR;
                            Long lastModified = fileSystem.metadata(PathFactory.toPath(filePath)).lastModifiedMillis;
                            // Appending the file's last-modified time gives an edited file a new
                            // key, for example the URI followed by -1700 for a modification time
                            // of 1700 ms.
                            key = uri + "-" + lastModified;
                            break;
                        }
                        key = null;
                        break;
                    }
                    default:
                        key = ((ParsedUri) data).text;
                        break;
                }
                if (key != null) {
                    break;
                }
            }
            i++;
        }
        if (key == null) {
            return null;
        }
        List list2 = (List) ExtrasLookup.getExtra(request, RequestKeys.transformations);
        // When there are transformations, the request size goes into a copy of the extras and
        // request.extras is left untouched, so the same data at different sizes gets different
        // keys.
        if (!list2.isEmpty()) {
            LinkedHashMap map2 = new LinkedHashMap(map);
            map2.put("coil#size", options.size.toString());
            return new MemoryCacheKey(key, map2);
        }
        return new MemoryCacheKey(key, map);
    }

    public void notifyVisibilityChanged(View view, int i, boolean z) {
        // Below API 27 this does nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            ((AutofillManager) value).notifyViewVisibilityChanged(view, i, z);
        }
    }

    /**
     * Pairs each pointer's current data with its previous state from the LongKeyMap in value,
     * keyed by pointer id. A pointer seen for the first time reports its own uptime and position
     * as previous, with down false. A known pointer reports the stored uptime, the stored screen
     * position converted to local coordinates, and the stored down flag. Pressed pointers are
     * saved for the next event and released ones are removed, so a reused id starts fresh.
     */
    public PointerEventBatch transformRecords(MultiRoleHelper event, TouchDispatchView positionSource) {
        LongKeyMap previous = (LongKeyMap) value;
        List list = (List) event.pointers;
        LongKeyMap changes = new LongKeyMap(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PointerEventData data = (PointerEventData) list.get(i);
            PointerState state = (PointerState) previous.get(data.id);
            long uptime = state == null ? data.uptime : state.uptime;
            long position = state == null ? data.position : positionSource.screenToLocal(state.screenPosition);
            boolean down = state == null ? false : state.down;
            long id = data.id;
            changes.put(id, new PointerChange(id, data.uptime, data.position, data.down, data.pressure, uptime, position, down, data.type, data.historical, data.scrollDelta, data.originalPosition));
            if (data.down) {
                previous.put(data.id, new PointerState(data.uptime, data.screenPosition, data.down));
            } else {
                previous.remove(data.id);
            }
        }
        return new PointerEventBatch(changes, event);
    }

    /**
     * The header name is lowercased with Locale.ROOT so the key does not depend on the device
     * locale, and any earlier values are replaced by a one-element list holding str.
     */
    public void setCacheControl(String str) {
        Map map = (LinkedHashMap) value;
        Locale locale = Locale.ROOT;
        String headerName = "Cache-Control".toLowerCase(locale);
        headerName.getClass();
        map.put(headerName, Lists.listOf(new String[]{str}));
    }

    /**
     * A non-empty securityphone is sent to the UI first, whatever the outcome. Login goes ahead
     * only when resultCode equals the string 103000 and the token is non-empty; any other result
     * is logged and shown as a failure state.
     */
    @Override
    public void onGetTokenComplete(JSONObject jSONObject) {
        NativeLoginViewModel nativeLoginViewModel = (NativeLoginViewModel) value;
        jSONObject.getClass();
        Logger3.info("NativeLoginScreen", "CMCC loginAuth: " + jSONObject.optString("resultCode"));
        String token = jSONObject.optString("token", "");
        String securityPhone = jSONObject.optString("securityphone", "");
        securityPhone.getClass();
        if (securityPhone.length() > 0) {
            NativeLoginViewModel.updateUiState(nativeLoginViewModel, false, false, securityPhone, 3);
        }
        if (!StringUtils2.areEqual(jSONObject.optString("resultCode"), "103000") || token.length() <= 0) {
            Logger3.warn("NativeLoginScreen", "CMCC 授权失败: " + jSONObject.optString("resultCode"));
            NativeLoginViewModel.updateUiState(nativeLoginViewModel, false, true, null, 4);
        } else {
            nativeLoginViewModel.startAuthFlow(
                    R.string.login_carrier_in_progress,
                    new CmccLoginTask(token, nativeLoginViewModel, null));
        }
    }

    @Override
    public ValueVector scaleValue(long j, ValueVector v1, ValueVector v2, ValueVector v3) {
        return ((SessionStore) value).interpolateValue(j, v1, v2, v3);
    }

    @Override
    public ValueVector combine(ValueVector v1, ValueVector v2, ValueVector v3) {
        return ((SessionStore) value).computeEndVelocity(v1, v2, v3);
    }

    /**
     * When the held view is an editor or in edit mode, it takes focus itself. Otherwise the
     * currently focused view in the hierarchy is used, with the content root as fallback. The task
     * is posted only if the chosen view's window has focus, and nothing happens when no view is
     * held.
     */
    public void requestFocusSafely() {
        Object obj = value;
        View view = (View) obj;
        if (view == null) {
            return;
        }
        View view2 = view;
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
        } else {
            view2 = view.getRootView().findFocus();
        }
        View viewFindViewById = view2 == null
                ? view.getRootView().findViewById(android.R.id.content) : view2;
        if (viewFindViewById != null && viewFindViewById.hasWindowFocus()) {
            viewFindViewById.post(new TaskRunnable2(22, viewFindViewById));
        }
    }

    /**
     * Type 9 exposes the headers under header or headers and the parsed body under body. It
     * returns null for other names, and also when reading the body throws. Other types return the
     * first direct child whose name equals str ignoring case, wrapped as type 25, or null if there
     * is none.
     */
    @Override
    public ValueNode resolveKey(String str) {
        switch (type) {
            case 9: {
                ApiResponse response = (ApiResponse) value;
                if ("header".equals(str) || "headers".equals(str)) {
                    return new MapValueNode(1, response.getHeaders());
                }
                if ("body".equals(str)) {
                    try {
                        return new ParsedBody(response.bodyString(), response.httpResponse.contentType());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
            default: {
                Node node2 = (Node) value;
                NodeList childNodes = node2.getChildNodes();
                ValueNode child = null;
                int length = childNodes.getLength();
                for (int i = 0; i < length; i++) {
                    Node item = childNodes.item(i);
                    if (str.equalsIgnoreCase(childNodes.item(i).getNodeName())) {
                        child = new DispatchWrapper(25, item);
                        break;
                    }
                }
                return child;
            }
        }
    }

    public DispatchWrapper(int i, boolean z) {
        this.type = i;
    }

    /**
     * Stores the given object as value, for types whose object is built by the caller, such as the
     * type 25 node wrappers.
     */
    public DispatchWrapper(int i, Object obj) {
        this.type = i;
        this.value = obj;
    }

    public DispatchWrapper(ImageLoaderImpl imageLoader, MultiRoleHelper helper) {
        this.type = 2;
        this.value = imageLoader;
    }

    /**
     * The physical coefficient scales with screen density: at density 2.0 it is 2 × 386.0878 × 160
     * × 0.84, about 103780.
     */
    public DispatchWrapper(DensityProvider densityProvider) {
        this.type = 15;
        float f = ScrollFriction.DEFAULT;
        FlingCalculator calculator = new FlingCalculator();
        calculator.friction = f;
        float density = densityProvider.getDensity();
        float f2 = FlingConstants.DECELERATION;
        calculator.physicalCoefficient = density * 386.0878f * 160.0f * 0.84f;
        this.value = calculator;
    }

    /**
     * Builds a new LinkedHashMap that keeps key order and passes each value list through
     * toMutableList; setCacheControl later replaces entries in this map.
     */
    public DispatchWrapper(HeaderValues headerValues) {
        this.type = 4;
        Map<String, List<String>> map = headerValues.values;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            linkedHashMap.put(entry.getKey(), CollectionUtils.toMutableList(entry.getValue()));
        }
        this.value = linkedHashMap;
    }

    public DispatchWrapper(WeakTarget target) {
        this.type = 23;
        // A WeakReference does not keep the target reachable.
        this.value = new WeakReference(target);
    }

    /**
     * With a vector, the store wraps a ContextHolder of both floats and the vector. Without one,
     * it wraps a type 21 wrapper, whose get returns a spring spec.
     */
    public DispatchWrapper(float f, float f2, ValueVector vector) {
        this.type = 22;
        int[] mappings = EnumMappings.values;
        Object contextHolder = vector != null ? new ContextHolder(f, f2, vector) : new DispatchWrapper(f, f2);
        this.value = new SessionStore(contextHolder);
    }

    public DispatchWrapper(float f, float f2) {
        this.type = 21;
        this.value = new SpringFloatSpec(f, f2, 0.01f);
    }

    public DispatchWrapper(SideSheetBehavior sideSheetBehavior) {
        this.type = 13;
        this.value = sideSheetBehavior;
        new TaskRunnable2(21, this);
    }
}
