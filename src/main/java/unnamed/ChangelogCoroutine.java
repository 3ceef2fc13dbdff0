/*
 * Runs one of several unrelated coroutine bodies, chosen by kind, through a single SuspendLambda
 * that carries two captured values, first and second, plus a receiver. create builds a fresh
 * instance for each call, and invoke runs its invokeSuspend once with Unit. invokeSuspend switches
 * on kind again to do the work. The bodies persist changelog entries to a cache file, complete
 * navigator back-stack entries, start SDK initialisation under a cold-start trace, fire a one-time
 * callback, launch two page tasks, check whether an account has a bound phone, and load bitmaps
 * for an animation composition's images.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.compose.runtime.MutableState;
import cn.norvavio.ainote.feature.changelog.ChangelogCache;
import cn.norvavio.yunkit.api.account.AccountSecurityApi;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlinx.serialization.json.Json;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.Result.Failure;
import kotlinx.serialization.KSerializer;

public final class ChangelogCoroutine extends SuspendLambda implements BinaryFunction {
   /**
    * Selects the body. create maps every value outside 0 to 6 to kind 7, which invokeSuspend
    * handles in its default branch.
    */
   public final int kind;
   /**
    * For kinds 0, 5 and 6, create sets this to the CoroutineScope the body runs in. For the other
    * kinds it is a captured object given to the five-argument constructor and copied into each new
    * instance.
    */
   public Object receiver;
   public final Object first;
   public final Object second;

   /**
    * Used for kinds whose body needs a captured receiver. The four-argument constructor at the end
    * leaves receiver unset so that create can fill it in.
    */
   public ChangelogCoroutine(Object receiver, Object first, Object second, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.receiver = receiver;
      this.first = first;
      this.second = second;
   }

   /**
    * Kinds 0, 5 and 6 need the scope they run in, so the incoming value is stored as receiver. The
    * other kinds ignore it and carry their captured receiver forward, casting first and second to
    * the types each body expects.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            ChangelogCoroutine coroutine = new ChangelogCoroutine((List) first, (ChangelogRepository) second, continuation, 0);
            coroutine.receiver = value;
            return coroutine;
         }
         case 1:
            return new ChangelogCoroutine((MutableState) this.receiver, (OverlayNavigator) first, (SnapshotStateList) second, continuation, 1);
         case 2:
            return new ChangelogCoroutine((HomeStartupController) this.receiver, (String) first, (String) second, continuation, 2);
         case 3:
            return new ChangelogCoroutine((ScreenState) this.receiver, (MutableState) first, (MutableState) second, continuation, 3);
         case 4:
            return new ChangelogCoroutine((MutableState) this.receiver, (MutableState) first, (MutableState) second, continuation, 4);
         case 5: {
            ChangelogCoroutine coroutine = new ChangelogCoroutine((PageModel) first, (PageState) second, continuation, 5);
            coroutine.receiver = value;
            return coroutine;
         }
         case 6: {
            ChangelogCoroutine coroutine = new ChangelogCoroutine((NativeLoginSdkCoordinator) first, (String) second, continuation, 6);
            coroutine.receiver = value;
            return coroutine;
         }
         default:
            return new ChangelogCoroutine((AnimationComposition) this.receiver, (Context) first, (String) second, continuation, 7);
      }
   }

   /**
    * Kinds 1, 3, 4 and 7 discard the body's result and return Unit. Kind 0 returns the result
    * wrapper, kind 2 the trace call's result, kind 5 the second launched job, and kind 6 a
    * Boolean.
    */
   @Override
   public final Object invoke(Object value, Object continuationArg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      CoroutineScope scope = (CoroutineScope) value;
      Continuation continuation = (Continuation) continuationArg;
      switch (kind) {
         case 0:
            return ((ChangelogCoroutine) create(scope, continuation)).invokeSuspend(unit);
         case 1: {
            ((ChangelogCoroutine) create(scope, continuation)).invokeSuspend(unit);
            return unit;
         }
         case 2:
            return ((ChangelogCoroutine) create(scope, continuation)).invokeSuspend(unit);
         case 3: {
            ((ChangelogCoroutine) create(scope, continuation)).invokeSuspend(unit);
            return unit;
         }
         case 4: {
            ((ChangelogCoroutine) create(scope, continuation)).invokeSuspend(unit);
            return unit;
         }
         case 5:
            return ((ChangelogCoroutine) create(scope, continuation)).invokeSuspend(unit);
         case 6:
            return ((ChangelogCoroutine) create(scope, continuation)).invokeSuspend(unit);
         default: {
            ((ChangelogCoroutine) create(scope, continuation)).invokeSuspend(unit);
            return unit;
         }
      }
   }

   /**
    * Every branch first passes the resumption result to Failures.throwIfFailed, so a failed
    * resumption surfaces before any work starts.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      boolean notBound = false;
      Object unit = Unit.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         // Serialises the entries into a ChangelogCache that also records the entry count. It
         // writes the JSON to changelog.json.tmp in the cache file's directory, then renames that
         // file onto the cache file.
         case 0: {
            CoroutineScope scope = (CoroutineScope) this.receiver;
            Failures.throwIfFailed(result);
            List entries = (List) first;
            ChangelogRepository store = (ChangelogRepository) second;
            try {
               // The count comes from the list itself, so an empty list is written as a cache with
               // count 0 and no entries.
               ChangelogCache cache = new ChangelogCache("android_64", "", entries.size(), entries);
               Json json = store.json;
               File cacheFile = store.cacheFile;
               String text = json.encodeToString((KSerializer) ChangelogCache.Companion.serializer(), cache);
               File tmpFile = new File(cacheFile.getParentFile(), "changelog.json.tmp");
               FilesKt.writeText(tmpFile, text, TextCharsets.DEFAULT);
               if (!tmpFile.renameTo(cacheFile)) {
                  // rename does not replace an existing file everywhere, so remove it and retry
                  cacheFile.delete();
                  tmpFile.renameTo(cacheFile);
               }
            } catch (Throwable e) {
               // A failure in serialising, writing or renaming becomes a Failure value instead of
               // propagating. It is logged just below, and the returned wrapper still carries it.
               unit = new Failure(e);
            }

            Throwable error = ResultUnwrapper.exceptionOrNull(unit);
            if (error != null) {
               AppLog.logError("ChangelogRepository", "persist cache failed", error);
            }

            // On success the wrapper holds Unit; otherwise it holds the Failure built above.
            return new ResultUnwrapper(unit);
         }
         // Walks the set held in the receiver state and completes only those entries that are in
         // neither the navigator's current back stack nor the transitioning list.
         case 1: {
            Failures.throwIfFailed(result);
            Iterable entries = (Iterable) (Set) ((MutableState) this.receiver).getValue();
            ScreenNavigator navigator = (OverlayNavigator) first;
            SnapshotStateList transitioning = (SnapshotStateList) second;
            for (BackStackEntry entry : (Iterable<BackStackEntry>) entries) {
               // For example, an entry that was popped and is not animating is completed. An entry
               // still on the stack, or still in transitioning, is left for a later run.
               if (!((List) navigator.navigatorState().backStack.source.getValue()).contains(entry) && !transitioning.contains(entry)) {
                  navigator.navigatorState().complete(entry);
               }
            }

            return unit;
         }
         // Runs the SDK initialisation lambda for the host and both strings inside a cold-start
         // trace named cs.home.initializeSdk, and returns whatever the trace call returns.
         case 2: {
            Failures.throwIfFailed(result);
            HomeStartupController host = (HomeStartupController) this.receiver;
            String firstValue = (String) first;
            String secondValue = (String) second;
            return ColdStartTracer.traceColdStart("cs.home.initializeSdk", new SdkInitLambda(host, firstValue, secondValue, 8));
         }
         // The callback held in second runs only when the handled flag is still false and the
         // receiver is a ReadyState.
         case 3: {
            Failures.throwIfFailed(result);
            MutableState handled = (MutableState) first;
            if (!(Boolean) handled.getValue() && (ScreenState) this.receiver instanceof ReadyState) {
               // The flag is set before the callback runs, so a later run that shares this flag
               // skips the callback even if the callback throws.
               handled.setValue(Boolean.TRUE);
               ((Function0) ((MutableState) second).getValue()).invoke();
            }

            return unit;
         }
         // This kind does no work beyond the failure check.
         case 4:
            Failures.throwIfFailed(result);
            return unit;
         // Starts two LaunchTask jobs, variants 1 and 2, for the same model and state in the
         // receiver scope. Neither job is awaited, and only the second job is returned.
         case 5: {
            Failures.throwIfFailed(result);
            CoroutineScope scope = (CoroutineScope) this.receiver;
            PageModel model;
            PageState state;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchTask(model = (PageModel) first, state = (PageState) second, null, 1));
            return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchTask(model, state, null, 2));
         }
         // Queries the account's bind status and returns notBound. A null or blank phone value
         // means not bound, so true means no phone is bound.
         case 6: {
            CoroutineScope scope = (CoroutineScope) this.receiver;
            Failures.throwIfFailed(result);
            NativeLoginSdkCoordinator coordinator = (NativeLoginSdkCoordinator) first;
            String account = (String) second;
            Object outcome;
            try {
               AccountService service = coordinator.accountClient;
               String phoneValue = ((AccountSecurityApi) service.securityApi.getValue()).bindStatus(account).phoneValue;
               // notBound stays false only when the phone value has at least one non-blank
               // character.
               if (phoneValue == null || StringSearch.isBlank(phoneValue)) {
                  notBound = true;
               }

               AppLog.logInfo("NativeLoginSdkCoordinator",
                     "\u767b\u5f55\u540e\u7ed1\u5b9a\u624b\u673a\u53f7\u68c0\u67e5: bound=" + !notBound);
               outcome = notBound;
            } catch (Throwable e) {
               outcome = new Failure(e);
            }

            Throwable error = ResultUnwrapper.exceptionOrNull(outcome);
            if (error != null) {
               AppLog.logWarning("NativeLoginSdkCoordinator",
                     "\u767b\u5f55\u540e\u7ed1\u5b9a\u624b\u673a\u53f7\u72b6\u6001\u67e5\u8be2\u5931\u8d25\uff0c\u6309\u672a\u7ed1\u5b9a\u5904\u7406",
                     error);
               // If the query throws, the error is logged as a warning and the result becomes
               // true. The caller then treats the account as not bound instead of receiving an
               // exception.
               outcome = Boolean.TRUE;
            }

            return outcome;
         }
         // For each image asset of the composition that still has no bitmap, first tries an inline
         // data URL in the file name, then loads assetFolder plus the file name from the app's
         // assets.
         default:
            Failures.throwIfFailed(result);
            for (ImageAsset asset : (Collection<ImageAsset>) ((AnimationComposition) this.receiver).images().values()) {
               String fileName = asset.fileName;
               // The name must start with data: and contain base64, at an index above 0. For a
               // name like data:image/png;base64,XYZ, only the text after the first comma, XYZ, is
               // decoded.
               if (asset.bitmap == null && StringChecks.startsWith(fileName, "data:", false) && StringSearch.indexOfString(fileName, "base64,", 0, false, 6) > 0) {
                  try {
                     // A malformed base64 payload throws IllegalArgumentException. It is logged,
                     // the asset keeps a null bitmap, and the asset-folder fallback below can
                     // still load it.
                     byte[] bytes = Base64.decode(fileName.substring(StringSearch.indexOfChar(fileName, ',', 0, 6) + 1), 0);
                     BitmapFactory.Options options = new BitmapFactory.Options();
                     options.inScaled = true;
                     options.inDensity = 160;
                     asset.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                  } catch (IllegalArgumentException e) {
                     AnimLog.warning("data URL did not have correct base64 format.", e);
                  }
               }

               Context context = (Context) first;
               String assetFolder = (String) second;
               // The fallback runs only for assets still without a bitmap and only when a folder
               // was given.
               if (asset.bitmap == null && assetFolder != null) {
                  InputStream stream;
                  try {
                     // The folder string is joined to the file name directly, with no separator
                     // added.
                     stream = context.getAssets().open(assetFolder + fileName);
                  } catch (IOException e) {
                     AnimLog.warning("Unable to open asset.", e);
                     // An asset that cannot be opened is skipped, and the loop moves on to the
                     // next asset.
                     continue;
                  }

                  Bitmap bitmap;
                  try {
                     BitmapFactory.Options options = new BitmapFactory.Options();
                     options.inScaled = true;
                     options.inDensity = 160;
                     bitmap = BitmapFactory.decodeStream(stream, null, options);
                  } catch (IllegalArgumentException e) {
                     AnimLog.warning("Unable to decode image.", e);
                     // A decode error leaves the asset without a bitmap; the finally block closes
                     // the stream in every case.
                     bitmap = null;
                  } finally {
                     try {
                        stream.close();
                     } catch (IOException e) {
                        // nothing more to do once decoding is over
                     }
                  }

                  if (bitmap != null) {
                     // The decoded bitmap passes through resizeIfNeeded with the asset's declared
                     // width and height before it is stored.
                     asset.bitmap = BitmapTools.resizeIfNeeded(bitmap, asset.width, asset.height);
                  }
               }
            }

            return unit;
      }
   }

   /**
    * Used for kinds 0, 5 and 6, whose create sets the receiver after construction.
    */
   public ChangelogCoroutine(Object first, Object second, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.first = first;
      this.second = second;
   }
}
