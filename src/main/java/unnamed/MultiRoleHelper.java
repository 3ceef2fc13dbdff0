/*
 * One class plays many unrelated roles, and each constructor picks a role by storing a code in
 * type and role-specific objects in helper and target. Every instance method casts helper or
 * target to the types its role's constructor stored, so calling a method meant for another role
 * fails with a ClassCastException. The roles cover image-load options with a bitmap policy,
 * seek-bar drawables, EditText emoji handling, a concurrent serializer cache, activity theming,
 * span collection and inset bounds. loadAttributes and toString switch on type, and the static
 * dispatchUpdates walks a layout tree on its own.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Choreographer;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import androidx.compose.runtime.collection.MutableVector;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlin.reflect.KClass;

public class MultiRoleHelper implements ClassRefCache, SpanProcessCallback {
   /**
    * Index 0 is read by loadAttributes as the indeterminate drawable and index 1 as the progress
    * drawable, so the order must match those getCachedDrawable calls.
    */
   public static final int[] progressAttrs = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
   /**
    * The primary object of the current role, such as an EditText, an Activity, a seek bar, a
    * settings object or a SpanCollector.
    */
   public Object helper;
   public Object pointers;
   /** The framework's service worker controller, once fetched (the service worker controller's role). */
   public Object controller;
   /**
    * The role code set by the constructor; constructors that take no code use fixed values such as
    * 1, 2, 4, 7, 15, 17 and 19.
    */
   public final int type;
   /**
    * The secondary object of the role; convertDrawable and attachPreDrawListener also overwrite it
    * after construction.
    */
   public Object target;

   /**
    * Image-load role with code 2. target gets the policy that buildOptions and adjustOptions later
    * cast to BitmapConfigPolicy: StaticBitmapPolicy(false) when BitmapPolicyFlags.hardwareBlocked
    * is set, LimitedBitmapPolicy(4) on SDK 26 and 27, and StaticBitmapPolicy(true) otherwise.
    */
   public MultiRoleHelper(ImageLoaderSettings settings) {
      this.type = 2;
      this.helper = settings;
      Object policy;
      if (BitmapPolicyFlags.hardwareBlocked) {
         policy = new StaticBitmapPolicy(false);
      } else {
         int sdk = Build.VERSION.SDK_INT;
         boolean supported;
         if (sdk != 26 && sdk != 27) {
            supported = true;
         } else {
            supported = false;
         }

         if (supported) {
            policy = new StaticBitmapPolicy(true);
         } else {
            policy = new LimitedBitmapPolicy(4);
         }
      }

      this.target = policy;
   }

   /**
    * Code 13 stores a TreeNode vector with room for 16 and leaves target null, and code 18 stores
    * a pool and a buffer. Any other code takes the calling thread's Choreographer and Looper, so
    * that path must run on a thread with a Looper, because Choreographer.getInstance throws
    * without one.
    */
   public MultiRoleHelper(int type) {
      this.type = type;
      switch (type) {
      case 13:
         this.helper = new MutableVector(new TreeNode[16], 0);
         return;
      case 18:
         this.helper = new SizedPool(21);
         this.target = new SizedBuffer(16);
         return;
      default:
         this.helper = Choreographer.getInstance();
         this.target = Looper.myLooper();
         return;
      }
   }

   public MultiRoleHelper(int type, Object helper, Object target) {
      this.type = type;
      this.helper = helper;
      this.target = target;
   }

   /**
    * Serializer-cache role with code 7; the map holds one ConfigHolder per Java class for lookup.
    */
   public MultiRoleHelper(ClassRefFactory factory) {
      this.type = 7;
      this.helper = factory;
      this.target = new ConcurrentHashMap();
   }

   /**
    * The getClass calls are null checks: a null client or codec throws a NullPointerException
    * before anything is stored.
    */
   public MultiRoleHelper(NetworkClient client, Json codec) {
      this.type = 6;
      client.getClass();
      codec.getClass();
      this.helper = client;
      this.target = codec;
   }

   /**
    * EditText role with code 4; setHandlerEnabled, wrapKeyListener and wrapInputConnection reach
    * the binding through the ObjectWrapper in target.
    */
   public MultiRoleHelper(EditText editText) {
      this.type = 4;
      this.helper = editText;
      this.target = new ObjectWrapper(editText);
   }

   /**
    * Activity role with code 17; target holds a ThrowHelper until attachPreDrawListener replaces
    * it.
    */
   public MultiRoleHelper(Activity activity) {
      this.type = 17;
      this.helper = activity;
      this.target = new ThrowHelper(0);
   }

   /**
    * store must be non-null. target is the IO dispatcher, and only that dispatcher is kept.
    */
   public MultiRoleHelper(AppStatusStore store) {
      this.type = 15;
      store.getClass();
      this.helper = store;
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      this.target = Dispatchers.getIO();
   }

   /**
    * Seek-bar role with code 1; target stays null until convertDrawable stores the first bitmap it
    * meets.
    */
   public MultiRoleHelper(AbsSeekBar seekBar) {
      this.type = 1;
      this.helper = seekBar;
   }

   /**
    * Inset-bounds role with code 19; the lower and upper bounds become EdgeInsets, which toString
    * prints.
    */
   public MultiRoleHelper(WindowInsetsAnimation.Bounds bounds) {
      this.type = 19;
      this.helper = EdgeInsets.of(bounds.getLowerBound());
      this.target = EdgeInsets.of(bounds.getUpperBound());
   }

   /**
    * Depth-first over the tree, this only acts on nodes with depth above zero, and a node with
    * depth 0 is skipped together with its whole subtree. An idle, placed, active node with no
    * pending layout or measure gets onPositioned on every chain node that carries kind bit 0x100.
    * Each visited node then has needsDispatch cleared and its children are visited, even when no
    * callback ran for it.
    */
   public static void dispatchUpdates(TreeNode node) {
      if (node.depth > 0) {
         LayoutState state = node.stateHolder.state;
         LayoutState idle = LayoutState.Idle;
         int index = 0;
         if (state == idle && !node.isLayoutPending() && !node.isMeasurePending() && !node.deactivated && node.isPlaced()) {
            ChainNode head = (ChainNode) node.nodeChain.head;
            // childKindMask is read as a summary of the chain from this node onward: if bit 0x100
            // is clear, no later node can match, so the walk is skipped here and stopped at the
            // break below.
            if ((head.childKindMask & 0x100) != 0) {
               for (; head != null; head = head.child) {
                  if ((head.kindMask & 0x100) != 0) {
                     ChainNode current = head;
                     MutableVector stack = null;
                     // current is the node being handled and stack holds nodes waiting their turn.
                     // The stack is only allocated when a delegating node has two or more matching
                     // delegates.
                     while (current != null) {
                        if (current instanceof PositionCallbackNode) {
                           PositionCallbackNode callbackNode = (PositionCallbackNode) current;
                           callbackNode.onPositioned(NodeChainUtils.requireCoordinator(callbackNode, 256));
                        } else if ((current.kindMask & 0x100) != 0 && current instanceof DelegatingChainNode) {
                           ChainNode delegate = ((DelegatingChainNode) current).delegate;
                           int matches = 0;
                           for (; delegate != null; delegate = delegate.child) {
                              if ((delegate.kindMask & 0x100) != 0) {
                                 // The first matching delegate becomes current. From the second
                                 // match on, current and every further match go onto the stack.
                                 // For delegates A, B and C that all match, A is first set as
                                 // current, then pushed together with B, then C is pushed, and pop
                                 // hands them out later.
                                 if (++matches == 1) {
                                    current = delegate;
                                 } else {
                                    if (stack == null) {
                                       stack = new MutableVector(new ChainNode[16], 0);
                                    }
                                    if (current != null) {
                                       stack.add(current);
                                       current = null;
                                    }
                                    stack.add(delegate);
                                 }
                              }
                           }
                           // a single matching delegate is visited directly without the stack
                           if (matches == 1) {
                              continue;
                           }
                        }
                        // Takes the next waiting node from the stack; the inner loop ends once pop
                        // gives back null.
                        current = NodeChainUtils.pop(stack);
                     }
                  }
                  if ((head.childKindMask & 0x100) == 0) {
                     break;
                  }
               }
            }
         }

         // Cleared for every node with depth above zero, including nodes that did not qualify for
         // callbacks.
         node.needsDispatch = false;
         MutableVector children = node.children();
         Object[] items = children.content;
         int size = children.getSize();

         for (; index < size; index++) {
            dispatchUpdates((TreeNode) items[index]);
         }
      }
   }

   @Override
   public Object result() {
      return (SpanCollector) this.helper;
   }

   @Override
   public boolean process(CharSequence text, int start, int end, EmojiMetadata metadata) {
      if ((metadata.cachedOffset & 4) > 0) {
         return true;
      } else {
         // The collector is built only once, from the text of the first call; later calls add
         // spans to it and do not wrap their own text. A Spannable is used as is, and any other
         // text is copied into a SpannableString.
         if ((SpanCollector) this.helper == null) {
            Spannable spannable;
            if (text instanceof Spannable) {
               spannable = (Spannable) text;
            } else {
               spannable = new SpannableString(text);
            }

            this.helper = new SpanCollector(spannable);
         }

         ((SpanFactory) this.target).getClass();
         MetadataSpan span = new MetadataSpan(metadata);
         ((SpanCollector) this.helper).setSpan(span, start, end, 33);
         return true;
      }
   }

   /**
    * Requires the EditText role. NumberKeyListener and already-wrapped listeners are returned
    * unchanged and null gives null, so a listener is never wrapped twice; any other listener gets
    * a new WrappedKeyListener.
    */
   public KeyListener wrapKeyListener(KeyListener listener) {
      if (listener instanceof NumberKeyListener) {
         return listener;
      } else {
         ((EditTextBinding) ((ObjectWrapper) this.target).target).getClass();
         if (listener instanceof WrappedKeyListener) {
            return listener;
         } else if (listener == null) {
            return null;
         } else if (listener instanceof NumberKeyListener) {
            return listener;
         }

         return new WrappedKeyListener(listener);
      }
   }

   /**
    * Requires the Activity role. If the second attribute resolves, its drawable is loaded through
    * ClassMapper. If the fourth resolves to a non-zero resource id, the activity switches to that
    * theme. Each resolve call writes into the same TypedValue.
    */
   public void applyActivityTheme() {
      TypedValue value = new TypedValue();
      Activity activity = (Activity) this.helper;
      Resources.Theme theme = activity.getTheme();
      theme.resolveAttribute(2130904478, value, true);
      if (theme.resolveAttribute(2130904476, value, true)) {
         ClassMapper.getDrawable(activity, value.resourceId);
      }

      theme.resolveAttribute(2130904175, value, true);
      if (theme.resolveAttribute(2130904064, value, true)) {
         int resourceId = value.resourceId;
         // A resource id of 0 means no resource, so the theme is left as it is.
         if (resourceId != 0) {
            activity.setTheme(resourceId);
         }
      }

   }

   @Override
   public KSerializer lookup(KClass kotlinClass) {
      ConcurrentHashMap cache = (ConcurrentHashMap) this.target;
      Class javaClass = ComposeUtils.toJavaClass(kotlinClass);
      Object entry = cache.get(javaClass);
      if (entry == null) {
         entry = new ConfigHolder((KSerializer) ((ClassRefFactory) this.helper).create(kotlinClass));
         Object existing = cache.putIfAbsent(javaClass, entry);
         if (existing != null) {
            entry = existing;
         }
      }

      return ((ConfigHolder) entry).ref;
   }

   /**
    * Code 1 expects a seek bar in helper. Every other code takes the default path, which expects
    * an EditText, and the typed array is recycled in finally even when reading it throws.
    */
   public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
      switch (this.type) {
      case 1:
         AbsSeekBar seekBar = (AbsSeekBar) this.helper;
         TintTypedArray holder = TintTypedArray.obtainStyledAttributes(seekBar.getContext(), attrs, progressAttrs, defStyleAttr);
         Drawable drawable = holder.getCachedDrawable(0);
         if (drawable != null) {
            // An animated indeterminate drawable is rebuilt frame by frame so each frame can be
            // converted. The copy keeps the one-shot flag and each frame's duration.
            if (drawable instanceof AnimationDrawable) {
               AnimationDrawable animation = (AnimationDrawable) drawable;
               int frameCount = animation.getNumberOfFrames();
               AnimationDrawable copy = new AnimationDrawable();
               copy.setOneShot(animation.isOneShot());

               for (int frame = 0; frame < frameCount; frame++) {
                  Drawable frameDrawable = this.convertDrawable(animation.getFrame(frame), true);
                  // 10000 is the highest drawable level, so each clipped frame and the whole copy
                  // draw in full.
                  frameDrawable.setLevel(10000);
                  copy.addFrame(frameDrawable, animation.getDuration(frame));
               }

               copy.setLevel(10000);
               drawable = copy;
            }

            seekBar.setIndeterminateDrawable(drawable);
         }

         Drawable progress = holder.getCachedDrawable(1);
         if (progress != null) {
            // The top level is passed with clip false; inside a LayerDrawable, convertDrawable
            // decides clipping per layer from its id.
            seekBar.setProgressDrawable(this.convertDrawable(progress, false));
         }

         holder.recycleTypedArray();
         return;
      default:
         TypedArray array = ((EditText) this.helper).getContext().obtainStyledAttributes(attrs, StyleableAttrs.containerAttrs, defStyleAttr, 0);

         boolean enabled;
         try {
            // Index 14 defaults to true when the attribute is absent, so handling stays enabled
            // unless the attribute is set to false.
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
         } finally {
            array.recycle();
         }

         this.setHandlerEnabled(enabled);
         return;
      }

   }

   /**
    * A null connection gives null. A connection that is already wrapped is returned as is, and any
    * other is wrapped with the binding's EditText, so a connection is never wrapped twice.
    */
   public WrappedInputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
      ObjectWrapper wrapper = (ObjectWrapper) this.target;
      InputConnection wrapped;
      if (connection == null) {
         wrapper.getClass();
         wrapped = null;
      } else {
         EditTextBinding binding = (EditTextBinding) wrapper.target;
         binding.getClass();
         wrapped = !(connection instanceof WrappedInputConnection)
               ? new WrappedInputConnection(info, connection, (EditText) binding.editText)
               : connection;
      }

      return (WrappedInputConnection) wrapped;
   }

   /**
    * The requested bitmap config is replaced by ARGB_8888 in two cases: transformations are
    * present and the config is not in validConfigs, or HARDWARE is requested and either
    * allowHardware is false or the policy rejects the size. For example, HARDWARE with
    * allowHardware true and a size the policy refuses gives ARGB_8888. RGB_565 is kept only when
    * it is allowed, there are no transformations and the config is not ALPHA_8. The cache key is
    * always null.
    */
   public LoadOptions buildOptions(LoadRequest request, TargetSize size) {
      Context context = request.context;
      ScaleMode scale = request.scale;
      PrecisionMode precision = request.precision;
      FileStore fileStore = request.fileStore;
      CacheRule memoryCachePolicy = request.memoryCachePolicy;
      CacheRule diskCachePolicy = request.diskCachePolicy;
      CacheRule networkCachePolicy = request.networkCachePolicy;
      ExtraKey configKey = BitmapExtraKeys.bitmapConfig;
      Bitmap.Config config = (Bitmap.Config) Base64Alphabet.getExtra(request, configKey);
      ExtraKey rgb565Key = BitmapExtraKeys.allowRgb565;
      boolean allowRgb565 = (Boolean) Base64Alphabet.getExtra(request, rgb565Key);
      ExtraKey transformationsKey = TransformationKeys.transformations;
      int configValid = !((List) Base64Alphabet.getExtra(request, transformationsKey)).isEmpty()
            && !ArrayUtils.contains(BitmapConfigs.validConfigs, (Bitmap.Config) Base64Alphabet.getExtra(request, configKey)) ? 0 : 1;
      Bitmap.Config requestedConfig = (Bitmap.Config) Base64Alphabet.getExtra(request, configKey);
      Bitmap.Config hardware = Bitmap.Config.HARDWARE;
      int hardwareAllowed = requestedConfig == hardware && ((Bitmap.Config) Base64Alphabet.getExtra(request, configKey) == hardware
            && !((Boolean) Base64Alphabet.getExtra(request, BitmapExtraKeys.allowHardware)).booleanValue()
            || !((BitmapConfigPolicy) this.target).canUseHardware(size)) ? 0 : 1;
      if (configValid == 0 || hardwareAllowed == 0) {
         config = Bitmap.Config.ARGB_8888;
      }

      boolean useRgb565;
      if (allowRgb565 && ((List) Base64Alphabet.getExtra(request, transformationsKey)).isEmpty() && config != Bitmap.Config.ALPHA_8) {
         useRgb565 = true;
      } else {
         useRgb565 = false;
      }

      Map defaultExtras = request.defaults.extras.map;
      Map requestExtras = request.extras.map;
      defaultExtras.getClass();
      requestExtras.getClass();
      // putAll runs after the defaults are copied, so a request extra overrides a default with the
      // same key.
      AbstractMap merged = new LinkedHashMap<>(defaultExtras);
      merged.putAll(requestExtras);
      Map extras = new LinkedHashMap<>(merged);
      // config only differs from the request's value after a fallback, so the extras are rewritten
      // only when something changed, and a null config removes the key.
      if (config != (Bitmap.Config) Base64Alphabet.getExtra(request, configKey)) {
         if (config != null) {
            extras.put(configKey, config);
         } else {
            extras.remove(configKey);
         }
      }

      if (useRgb565 != ((Boolean) Base64Alphabet.getExtra(request, rgb565Key)).booleanValue()) {
         extras.put(rgb565Key, useRgb565);
      }

      ExtrasBundle bundle = new ExtrasBundle(BaseBreakIterator.immutableCopy(extras));
      return new LoadOptions(context, size, scale, precision, null, fileStore, memoryCachePolicy, diskCachePolicy, networkCachePolicy, bundle);
   }

   /**
    * Nothing happens when the state does not change. On a change, the pending load callback is
    * removed under EmojiCompat's write lock.
    */
   public void setHandlerEnabled(boolean enabled) {
      // Requires the EditText role, since the watcher is reached through the binding in target.
      SpanTextWatcher watcher = (SpanTextWatcher) ((EditTextBinding) ((ObjectWrapper) this.target).target).textWatcher;
      if (watcher.enabled != enabled) {
         if (watcher.loadCallback != null) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            LoadCallback callback = watcher.loadCallback;
            emojiCompat.getClass();
            MultipartPartFactory.requireNonNull(callback, "initCallback cannot be null");
            ReentrantReadWriteLock lock = emojiCompat.lock;
            ((ReadWriteLock) lock).writeLock().lock();

            try {
               emojiCompat.callbacks.remove(callback);
            } finally {
               ((ReadWriteLock) lock).writeLock().unlock();
            }
         }

         // The flag is set after the old callback is removed, whether the handler is being enabled
         // or disabled.
         watcher.enabled = enabled;
         if (enabled) {
            // On enabling, the text is refreshed at once with EmojiCompat's current load state.
            SpanTextWatcher.refresh(watcher.editText, EmojiCompat.get().loadState());
         }
      }

   }

   /**
    * Requires the Activity role. The adapter replaces whatever target held, and the gate
    * registered on the content view receives this instance.
    */
   public void attachPreDrawListener(MultiListenerAdapter adapter) {
      this.target = adapter;
      View content = ((Activity) this.helper).findViewById(android.R.id.content);
      content.getViewTreeObserver().addOnPreDrawListener(new OnPreDrawGate(this, content, 1));
   }

   /**
    * LayerDrawables are rebuilt layer by layer, and only layers with the progress or
    * secondaryProgress id are clipped. A BitmapDrawable becomes a rounded ShapeDrawable whose
    * shader repeats the bitmap across and clamps it down, and it keeps the original color filter.
    * Any other drawable is returned unchanged.
    */
   public Drawable convertDrawable(Drawable drawable, boolean clip) {
      if (drawable instanceof LayerDrawable) {
         LayerDrawable layers = (LayerDrawable) drawable;
         int count = layers.getNumberOfLayers();
         Drawable[] converted = new Drawable[count];
         int index = 0;

         for (int layer = 0; layer < count; layer++) {
            int id = layers.getId(layer);
            converted[layer] = this.convertDrawable(layers.getDrawable(layer),
                  id == android.R.id.progress || id == android.R.id.secondaryProgress);
         }

         LayerDrawable result = new LayerDrawable(converted);

         // The new LayerDrawable takes only the drawables, so each layer's id, gravity, size and
         // insets are copied over by index.
         for (; index < count; index++) {
            result.setId(index, layers.getId(index));
            result.setLayerGravity(index, layers.getLayerGravity(index));
            result.setLayerWidth(index, layers.getLayerWidth(index));
            result.setLayerHeight(index, layers.getLayerHeight(index));
            result.setLayerInsetLeft(index, layers.getLayerInsetLeft(index));
            result.setLayerInsetRight(index, layers.getLayerInsetRight(index));
            result.setLayerInsetTop(index, layers.getLayerInsetTop(index));
            result.setLayerInsetBottom(index, layers.getLayerInsetBottom(index));
            result.setLayerInsetStart(index, layers.getLayerInsetStart(index));
            result.setLayerInsetEnd(index, layers.getLayerInsetEnd(index));
         }

         return result;
      }

      if (drawable instanceof BitmapDrawable) {
         BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
         Bitmap bitmap = bitmapDrawable.getBitmap();
         // Only the first bitmap met is stored; later ones leave target as it is.
         if ((Bitmap) this.target == null) {
            this.target = bitmap;
         }

         // RoundRectShape takes x and y radii for each of the four corners, so eight values give a
         // radius of 5 on every corner.
         float[] radii = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
         RoundRectShape shape = new RoundRectShape(radii, null, null);
         ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
         shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
         shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
         if (clip) {
            return new ClipDrawable(shapeDrawable, 3, 1);
         }

         return shapeDrawable;
      }

      return drawable;
   }

   /**
    * Requires the image-load role. If the options ask for HARDWARE and the policy does not allow
    * it, a copy is returned whose extras hold ARGB_8888 and which keeps every other field,
    * including the cache key. Otherwise the same instance is returned.
    */
   public LoadOptions adjustOptions(LoadOptions options) {
      ExtrasBundle extras = options.extras;
      ExtraKey configKey = BitmapExtraKeys.bitmapConfig;
      int changed;
      if ((Bitmap.Config) Base64Alphabet.getOptionExtra(options, configKey) == Bitmap.Config.HARDWARE
            && !((BitmapConfigPolicy) this.target).isHardwareAllowed()) {
         extras.getClass();
         Map map = extras.map;
         map.getClass();
         Map copy = new LinkedHashMap<>(map);
         Bitmap.Config config = Bitmap.Config.ARGB_8888;
         if (config != null) {
            copy.put(configKey, config);
         } else {
            copy.remove(configKey);
         }

         extras = new ExtrasBundle(BaseBreakIterator.immutableCopy(copy));
         changed = 1;
      } else {
         changed = 0;
      }

      if (changed != 0) {
         Context context = options.context;
         TargetSize size = options.size;
         ScaleMode scale = options.scale;
         PrecisionMode precision = options.precision;
         String cacheKey = options.cacheKey;
         FileStore fileStore = options.fileStore;
         CacheRule memoryCachePolicy = options.memoryCachePolicy;
         CacheRule diskCachePolicy = options.diskCachePolicy;
         CacheRule networkCachePolicy = options.networkCachePolicy;
         return new LoadOptions(context, size, scale, precision, cacheKey, fileStore, memoryCachePolicy, diskCachePolicy, networkCachePolicy, extras);
      }

      return options;
   }

   @Override
   public String toString() {
      // Only code 19 has its own text, which shows the lower and upper insets; every other role
      // uses Object's default.
      switch (this.type) {
      case 19:
         return "Bounds{lower=" + (EdgeInsets) this.helper + " upper=" + (EdgeInsets) this.target + "}";
      default:
         return super.toString();
      }
   }
}
