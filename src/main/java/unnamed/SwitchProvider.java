/*
 * One Function0 that dispatches on kind to many unrelated zero-argument actions. Each branch casts
 * payload to the type it needs, so a mismatched payload fails with ClassCastException. Side-effect
 * branches return Unit, and the rest return a value built from or read out of payload. The longest
 * branches decode a bitmap with EXIF orientation and sampling (kind 9), build a memory cache sized
 * from the device's memory class (kind 20), and install a process-wide dispatcher once (kind 2).
 * Any exception, checked ones included, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import cn.norvavio.moffice.extlibs.Login3rdManager;
import cn.syvofen.support.base.net.happyeyeballs.HappyEyeballsSorter;

import java.io.File;
import java.util.HashSet;
import java.util.Objects;
import androidx.lifecycle.Lifecycle;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class SwitchProvider implements Function0 {
   public final Object payload;
   public final int kind;

   /**
    * kind picks the invoke branch and stays fixed for the object's life. Any value outside 0 to
    * 28, negatives included, takes the default branch.
    */
   public SwitchProvider(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public Object invoke() {
      try {
         switch (this.kind) {
            case 0:
               LibraryCalls.release((ReleasableHandle)this.payload);
               return Unit.INSTANCE;
            case 1:
               return ((LazyComputation)this.payload).compute();
            case 2: {
               ComponentRegistry registry = (ComponentRegistry)this.payload;

               // A default helper is created on first use and stored back on the registry. The
               // dispatcher is therefore never built with a null helper, and later calls reuse
               // that helper.
               if (registry.serviceHelper == null) {
                  TextHelper textHelper = new TextHelper(2);
                  registry.serviceHelper = textHelper;
               }

               Application application = registry.application;
               ComponentListener serviceHelper = registry.serviceHelper;
               HashSet components = registry.components;
               StartupLogger startupLogger = registry.componentProvider;

               CallDispatcher reporter = new CallDispatcher(application, serviceHelper, components, startupLogger);
               reporter.state = registry.listener;

               // Locking on the class lets only the first caller install and init its dispatcher.
               // Later callers log a warning, drop the one they built, and return the installed
               // instance.
               synchronized(CallDispatcher.class) {
                  if (CallDispatcher.instance == null) {
                     CallDispatcher.instance = reporter;
                     CallDispatcher.instance.init();
                  } else {
                     StringUtils2.warn("KApm.Apm", "KApm instance is already set. this invoking will be ignored");
                  }
               }

               return CallDispatcher.instance;
            }
            case 3:
               ((StartupTask)this.payload).run();
               return Unit.INSTANCE;
            case 4:
               // Whatever Number the lazy value holds is converted, so an Integer 3 comes back as
               // 3.0F.
               return ((Number)((Lazy)this.payload).getValue()).floatValue();
            case 5: {
               return (Float)this.payload;
            }
            case 6: {
               Object[] objects = (Object[])this.payload;
               return new ObjectArrayList(objects);
            }
            case 7: {
               // The result of mkdirs is not checked, so the returned directory may still be
               // absent if creation failed.
               File file = new File((File)this.payload, "avatars");
               if (!file.exists()) {
                  file.mkdirs();
               }
               return file;
            }
            case 8:
               return (EncodedPair)this.payload;
            case 9: {
               BitmapDecodeJob state = (BitmapDecodeJob)this.payload;
               // The bitmap is decoded in passes over one buffered source. The passes read bounds
               // first, then EXIF orientation, then the full image with a chosen config, sample
               // size and density scaling. Finally any flip or rotation is drawn into a new
               // bitmap.
               BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
               LoadOptions options = state.options;
               okio.BufferedSource source = state.imageSource.source();
               // Read failures are recorded on this wrapper, and each pass ends by rethrowing any
               // failure it holds.
               ErrorTrappingSource trappedSource = new ErrorTrappingSource(source);
               DataSource buffered = new DataSource(trappedSource);

               // first pass reads only the image bounds
               decodeOptions.inJustDecodeBounds = true;
               // Each pre-pass reads through its own fork of buffered, and buffered itself is what
               // the final decode reads.
               DataSource boundsSource = buffered.fork();
               BitmapFactory.decodeStream(new SourceInputStream(boundsSource, 1), null, decodeOptions);
               Exception exception = trappedSource.exception;
               if (exception != null) {
                  throw exception;
               }

               // Cleared here so the final decode produces pixels rather than only bounds.
               decodeOptions.inJustDecodeBounds = false;
               Paint defaultPaint = DefaultPaints.paint;
               String mimeType = decodeOptions.outMimeType;
               boolean readExif;
               // Mode 0 reads EXIF only when the bounds pass reported JPEG, WebP, HEIC or HEIF,
               // and a null mime type counts as none of them. Every other mode always reads EXIF.
               switch (state.exifPolicy.mode) {
                  case 0:
                     if (mimeType != null && (mimeType.equals("image/jpeg") || mimeType.equals("image/webp") || mimeType.equals("image/heic") || mimeType.equals("image/heif"))) {
                        readExif = true;
                        break;
                     }
                     readExif = false;
                     break;
                  default:
                     readExif = true;
                     break;
               }

               ExifData exifData;
               if (readExif) {
                  boolean debugFlag = ExifReader.debug;
                  DataSource exifSource = buffered.fork();
                  SourceInputStream exifStream = new SourceInputStream(exifSource, 1);
                  ExifInputWrapper wrapper = new ExifInputWrapper(exifStream);
                  ExifReader exifReader = new ExifReader(wrapper);
                  ExifEntry flipEntry = exifReader.findAttribute("Orientation");
                  int flipOrientation;
                  if (flipEntry != null) {
                     try {
                        flipOrientation = flipEntry.intValue(exifReader.byteOrder);
                     } catch (NumberFormatException e) {
                        // A tag value that cannot be parsed falls back to 1, the EXIF code for no
                        // transform.
                        flipOrientation = 1;
                     }
                  } else {
                     flipOrientation = 1;
                  }

                  // EXIF orientations 2, 4, 5 and 7 are the mirrored ones. The rotation is read
                  // from the same tag below, so 7 gives a flip plus 90 degrees.
                  boolean flipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5;

                  ExifEntry rotationEntry = exifReader.findAttribute("Orientation");
                  int rotationOrientation;
                  if (rotationEntry != null) {
                     try {
                        rotationOrientation = rotationEntry.intValue(exifReader.byteOrder);
                     } catch (NumberFormatException e) {
                        rotationOrientation = 1;
                     }
                  } else {
                     rotationOrientation = 1;
                  }

                  int degrees;
                  // Orientations 3 and 4 give 180, 5 and 8 give 270, and 6 and 7 give 90.
                  // Orientation 1 and any other value give 0.
                  switch (rotationOrientation) {
                     case 3:
                     case 4:
                        degrees = 180;
                        break;
                     case 5:
                     case 8:
                        degrees = 270;
                        break;
                     case 6:
                     case 7:
                        degrees = 90;
                        break;
                     default:
                        degrees = 0;
                        break;
                  }

                  exifData = new ExifData(degrees, flipped);
               } else {
                  exifData = ExifData.NONE;
               }

               int rotation = exifData.rotation;
               boolean flip = exifData.flipped;
               exception = trappedSource.exception;
               if (exception != null) {
                  throw exception;
               }

               decodeOptions.inMutable = false;
               ExtraKey colorSpaceKey = BitmapExtraKeys.colorSpace;
               ColorSpace colorSpace = (ColorSpace)Base64Alphabet.getOptionExtra(options, colorSpaceKey);
               Context context = options.context;
               // The color space is applied only when that extra is set; otherwise the decoder
               // keeps its own default.
               if (colorSpace != null) {
                  decodeOptions.inPreferredColorSpace = (ColorSpace)Base64Alphabet.getOptionExtra(options, colorSpaceKey);
               }

               decodeOptions.inPremultiplied = (Boolean)Base64Alphabet.getOptionExtra(options, BitmapExtraKeys.premultipliedAlpha);
               Bitmap.Config config = (Bitmap.Config)Base64Alphabet.getOptionExtra(options, BitmapExtraKeys.bitmapConfig);
               // A flip or rotation later redraws the bitmap through a Canvas. For that case, an
               // unset or HARDWARE config is replaced with ARGB_8888.
               if ((flip || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                  config = Bitmap.Config.ARGB_8888;
               }

               // JPEG carries no alpha, so when allowed, an ARGB_8888 choice drops to RGB_565, for
               // JPEG only.
               if ((Boolean)Base64Alphabet.getOptionExtra(options, BitmapExtraKeys.allowRgb565) && config == Bitmap.Config.ARGB_8888 && StringUtils2.isEqual(decodeOptions.outMimeType, "image/jpeg")) {
                  config = Bitmap.Config.RGB_565;
               }

               Bitmap.Config outConfig = decodeOptions.outConfig;
               Bitmap.Config wideConfig = Bitmap.Config.RGBA_F16;
               // If the bounds pass saw an RGBA_F16 source, that config is kept unless HARDWARE
               // was requested.
               decodeOptions.inPreferredConfig = outConfig == wideConfig && config != Bitmap.Config.HARDWARE ? wideConfig : config;

               int outWidth = decodeOptions.outWidth;
               int outHeight;
               // Without positive bounds from the first pass, the image is decoded at full size
               // with no scaling.
               if (outWidth > 0 && (outHeight = decodeOptions.outHeight) > 0) {
                  // a quarter turn swaps the source dimensions
                  int srcWidth = rotation != 90 && rotation != 270 ? outWidth : outHeight;
                  int srcHeight = rotation != 90 && rotation != 270 ? outHeight : outWidth;

                  TargetSize size = options.size;
                  ScaleMode scale = options.scale;
                  long dstSize = MultipartPartFactory.computeDstSize(srcWidth, srcHeight, size, scale, (TargetSize)Base64Alphabet.getOptionExtra(options, RequestKeys.maxBitmapSize));
                  // computeDstSize packs the target width in the high 32 bits and the height in
                  // the low 32 bits.
                  int dstWidth = (int)(dstSize >> 32);
                  int dstHeight = (int)(dstSize & 0xffffffffL);
                  // highestOneBit keeps each ratio a power of two. For example, 4000x3000 into
                  // 1000x1000 gives 4 for width and 2 for height. A source smaller than the target
                  // gives 0, which is raised to 1 below.
                  int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                  int heightSample = Integer.highestOneBit(srcHeight / dstHeight);
                  int ordinal = scale.ordinal();
                  int sampleSize;
                  // Ordinal 0 takes the smaller sample and ordinal 1 the larger, so for 4000x3000
                  // into 1000x1000 they pick 2 and 4.
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        CoroutineErrors.noWhenBranch();
                        return null;
                     }

                     sampleSize = Math.max(widthSample, heightSample);
                  } else {
                     sampleSize = Math.min(widthSample, heightSample);
                  }

                  if (sampleSize < 1) {
                     sampleSize = 1;
                  }

                  decodeOptions.inSampleSize = sampleSize;
                  double sample = sampleSize;
                  // The remaining scale is measured against the sampled size. With sample 2, the
                  // widths give 1000/2000 = 0.5 and the heights give 1000/1500, about 0.667.
                  double widthScale = dstWidth / (srcWidth / sample);
                  double heightScale = dstHeight / (srcHeight / sample);
                  int scaleOrdinal = scale.ordinal();
                  double scaleFactor;
                  // Ordinal 0 takes the larger scale so both sides reach the target, and 0.667
                  // gives 1333x1000. Ordinal 1 takes the smaller scale so both sides fit inside.
                  // With sample 4 its scales are 1 and 1.333, so it picks 1.0 and gives 1000x750.
                  if (scaleOrdinal != 0) {
                     if (scaleOrdinal != 1) {
                        CoroutineErrors.noWhenBranch();
                        return null;
                     }

                     scaleFactor = Math.min(widthScale, heightScale);
                  } else {
                     scaleFactor = Math.max(widthScale, heightScale);
                  }

                  // INEXACT precision never enlarges, so any scale above 1 is capped at 1.
                  if (options.precision == PrecisionMode.INEXACT && scaleFactor > 1.0) {
                     scaleFactor = 1.0;
                  }

                  boolean unscaled = scaleFactor == 1.0;
                  decodeOptions.inScaled = !unscaled;
                  // BitmapFactory scales by inTargetDensity/inDensity. Pinning one side at
                  // Integer.MAX_VALUE keeps the other as large as possible for precision, so a
                  // scale of 0.5 gives a target of about 1073741823 over MAX_VALUE.
                  if (!unscaled) {
                     if (scaleFactor > 1.0) {
                        decodeOptions.inDensity = MultipartPartFactory.toIntRounded(2.147483647E9 / scaleFactor);
                        decodeOptions.inTargetDensity = Integer.MAX_VALUE;
                     } else {
                        decodeOptions.inDensity = Integer.MAX_VALUE;
                        decodeOptions.inTargetDensity = MultipartPartFactory.toIntRounded(2.147483647E9 * scaleFactor);
                     }
                  }
               } else {
                  decodeOptions.inSampleSize = 1;
                  decodeOptions.inScaled = false;
               }

               Bitmap decoded;
               try {
                  decoded = BitmapFactory.decodeStream(new SourceInputStream(buffered, 1), null, decodeOptions);
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     // closeFinally closes buffered, adding any close failure as suppressed,
                     // before the decode error propagates.
                     CloseableKt.closeFinally(buffered, e);
                  }
               }

               buffered.close();
               // The wrapper is checked after the full decode too, so a recorded read error is
               // thrown before the bitmap is looked at.
               exception = trappedSource.exception;
               if (exception != null) {
                  throw exception;
               }

               DecodedImage result;
               if (decoded != null) {
                  // The bitmap takes the display's density so the drawable shows its pixels one to
                  // one.
                  decoded.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                  if (flip || rotation > 0) {
                     Matrix matrix = new Matrix();
                     // Both steps pivot on the center, mirroring horizontally before rotating. A
                     // quarter turn can push the bounds off the origin. For example, 100x50 turned
                     // 90 degrees maps to left 25, top -25, and the translate moves it back to
                     // 0,0.
                     float centerX = decoded.getWidth() / 2.0F;
                     float centerY = decoded.getHeight() / 2.0F;
                     if (flip) {
                        matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                     }

                     if (rotation > 0) {
                        matrix.postRotate(rotation, centerX, centerY);
                     }

                     float width = decoded.getWidth();
                     float height = decoded.getHeight();
                     RectF bounds = new RectF(0.0F, 0.0F, width, height);
                     matrix.mapRect(bounds);
                     float left = bounds.left;
                     if (left != 0.0F || bounds.top != 0.0F) {
                        matrix.postTranslate(-left, -bounds.top);
                     }

                     Bitmap transformed;
                     // Quarter turns swap width and height for the new bitmap. A null config falls
                     // back to ARGB_8888.
                     if (rotation != 90 && rotation != 270) {
                        int bitmapWidth = decoded.getWidth();
                        int bitmapHeight = decoded.getHeight();
                        Bitmap.Config bitmapConfig = decoded.getConfig();
                        transformed = Bitmap.createBitmap(bitmapWidth, bitmapHeight, bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                     } else {
                        int bitmapHeight = decoded.getHeight();
                        int bitmapWidth = decoded.getWidth();
                        Bitmap.Config bitmapConfig = decoded.getConfig();
                        transformed = Bitmap.createBitmap(bitmapHeight, bitmapWidth, bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                     }

                     new Canvas(transformed).drawBitmap(decoded, matrix, DefaultPaints.paint);
                     // The source bitmap is recycled once drawn, and only the transformed one is
                     // kept.
                     decoded.recycle();
                     decoded = transformed;
                  }

                  Resources resources = context.getResources();
                  ImageHandle image = Images.fromDrawable(new BitmapDrawable(resources, decoded));
                  // The result counts as sampled when it was downsampled or density-scaled at
                  // decode time.
                  boolean sampled = decodeOptions.inSampleSize > 1 || decodeOptions.inScaled;
                  result = new DecodedImage(image, sampled);
               } else {
                  CoroutineErrors.illegalState("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                  result = null;
               }

               return result;
            }
            case 10:
               return (ManagerFactory)this.payload;
            case 11:
               ((ResettableHolder)this.payload).current = null;
               return Unit.INSTANCE;
            case 12: {
               Function0 callback = ((ClockHost)this.payload).callback;
               // The callback is optional, and the branch returns TRUE either way.
               if (callback != null) {
                  callback.invoke();
               }

               return Boolean.TRUE;
            }
            case 13:
               return ComposeUiHelpers.mapOf((Pair)this.payload);
            case 14: {
               Orientation axis = (Orientation)this.payload;
               return new LayoutWeight(axis, 0.0F);
            }
            case 15:
               return ((StateSnapshot)this.payload).read();
            case 16:
               ((ResourceHandle)this.payload).close();
               return Unit.INSTANCE;
            case 17:
               return HappyEyeballsSorter.getConnectivityCheckerFor((HappyEyeballsSorter)this.payload);
            case 18:
               // The handler runs on the looper of the lazily created HandlerThread.
               return new Handler(((HandlerThread)((DebouncedSource)this.payload).debouncer.getValue()).getLooper());
            case 19:
               ((Toggleable)((DispatchHolder)this.payload).primary).setActive(false);
               return Unit.INSTANCE;
            case 20: {
               Context context = (Context)((DispatchHolder)this.payload).tertiary;
               // The cache size is a fraction of the app's memory class: 0.2 normally and 0.15 on
               // low-RAM devices. Any exception during the lookup keeps 0.2.
               double d = 0.2;

               try {
                  ActivityManager manager = context.getSystemService(ActivityManager.class);
                  if (manager.isLowRamDevice()) {
                     d = 0.15;
                  }
               } catch (Exception e) {
                  // keeps the default fraction
               }

               Object result = null;
               // With only the two fixed fractions above, this range check always passes.
               if (0.0 <= d && d <= 1.0) {
                  CacheHolder cacheHolder = new CacheHolder(5);
                  // The memory class stays at 256 when it cannot be read. Apps with the large-heap
                  // flag use the large memory class.
                  int memoryClass = 256;

                  try {
                     ActivityManager manager = context.getSystemService(ActivityManager.class);
                     // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
                     memoryClass = (context.getApplicationInfo().flags & 1048576) != 0 ? manager.getLargeMemoryClass() : manager.getMemoryClass();
                  } catch (Exception e) {
                     // keeps the default memory class
                  }

                  // The memory class is in megabytes, and the long product avoids int overflow,
                  // which 2048 would cause. With 256 and 0.2 this gives 53687091 bytes, or
                  // 40265318 at 0.15.
                  long maxSize = (long)(d * (double)((long)memoryClass * 1024L * 1024L));
                  // A size of zero or less gets the EmptyStrongMemoryCache store instead of the sized one.
                  ClearableStore store = maxSize > 0L ? new ComposeHolder(maxSize, cacheHolder) : new EmptyStrongMemoryCache(cacheHolder);
                  result = new SizedMemoryCache(store, cacheHolder);
               } else {
                  CoroutineErrors.requireFailed("percent must be in the range [0.0, 1.0].");
               }

               return result;
            }
            case 21:
               return ThemeUiKt.durationScale(((kotlinx.coroutines.CoroutineScope)this.payload).getCoroutineContext());
            case 22: {
               Context context = ((View)((ComposeHolder)this.payload).storage1).getContext();
               return (InputMethodManager)context.getSystemService("input_method");
            }
            case 23: {
               Application application = ((LaunchTimeTracker)this.payload).component.application;
               // requireNonNull fails at once with NullPointerException when the tracker has no
               // application.
               return new ColdLaunchTask(Objects.requireNonNull(application));
            }
            case 24: {
               View view = ((InputViewHost)this.payload).view;
               // The false argument marks the connection as not a full editor.
               return new BaseInputConnection(view, false);
            }
            case 25:
               return Login3rdManager.createLogin3rdSdk((Login3rdManager)this.payload);
            case 26:
               ((ActionHolder)this.payload).action.run();
               return Unit.INSTANCE;
            case 27: {
               DeferredValue inputEvent = (DeferredValue)this.payload;
               Object result = inputEvent.currentValue();
               // The EmptyMarker value is returned as null rather than cast.
               if (result instanceof EmptyMarker) {
                  result = null;
               }

               return (MouseWheelScrollDelta)result;
            }
            case 28: {
               EntryState entryState = ((BackStackEntry)this.payload).entryState;
               Object result = null;
               // The handle is read only after saved state is initialized and before the lifecycle
               // reaches DESTROYED. It comes from a ViewModelProvider built with the entry's lazy
               // factory and empty creation extras.
               if (entryState.savedStateInitialized) {
                  if (entryState.lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) {
                     result = ((SavedStateViewModel)androidx.lifecycle.ViewModelProvider.create(entryState.entry, (androidx.lifecycle.ViewModelProvider.Factory)entryState.viewModelLazy.getValue(), androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE).get(Reflection.getOrCreateKotlinClass(SavedStateViewModel.class))).handle;
                  } else {
                     CoroutineErrors.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                  }
               } else {
                  CoroutineErrors.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
               }

               return result;
            }
            default:
               // Any other kind reads the view model from the owner's lazy holder.
               return (ScreenViewModel)((ViewModelOwner)this.payload).factoryHolder.lazyViewModel.getValue();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
