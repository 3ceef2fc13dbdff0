/*
 * Packs fourteen unrelated coroutine bodies into one suspend lambda and picks the body by the
 * integer variant fixed at construction. A caller runs it through invoke(scope, continuation).
 * That call builds a fresh copy with create and then calls invokeSuspend on the copy with Unit.
 * create carries subject and payload over, or, for variants built with the three-argument
 * constructor, makes the coroutine scope the subject. Each body first rethrows a failed resume
 * value, then works on its subject and payload: navigation, theming, a delayed show/hide state
 * machine, image encoding and HEIC conversion, a blocking call, lifecycle observation and the
 * pending share-import store. Some variants return a result, the rest return Unit, and any
 * throwable leaves unchecked through sneakyThrow.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import cn.norvavio.ainote.core.offline.OfflineResourceManager;
import cn.norvavio.ainote.feature.shareimport.ShareImportActivity;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.longofflinejni.LongOfflineWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.Lifecycle;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.CoroutineContext;

public final class SuspendTask2 extends BaseSuspendLambda implements Function2 {
    /**
     * Selects the body that invoke, create and invokeSuspend run; values 0 to 12 have their own
     * branch, and every other value uses the default branch, which create rebuilds as variant 13.
     */
    public final int variant;
    /**
     * Receiver of the body; not final because create assigns the coroutine scope here for variants
     * 4, 5, 9 and 10 after construction.
     */
    public Object subject;
    /**
     * Second input of the body, cast in create and invokeSuspend to the type that the variant
     * expects.
     */
    public final Object payload;

    /**
     * Used for variants whose subject is known up front; both objects are stored untyped and only
     * cast when create or invokeSuspend runs.
     */
    public SuspendTask2(Object obj, Object obj2, Continuation requestContext, int i) {
        super(2, requestContext);
        this.variant = i;
        this.subject = obj;
        this.payload = obj2;
    }

    /**
     * Runs a fresh copy instead of this instance, so this instance only serves as a template
     * carrying variant, subject and payload.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope taskScope = (CoroutineScope) obj;
        Continuation requestContext = (Continuation) obj2;
        // Variants 4, 5, 6, 8, 9 and 12 pass the body's result back to the caller; all other
        // variants drop it and return Unit.
        switch (this.variant) {
            case 0:
                ((SuspendTask2) create(taskScope, requestContext)).invokeSuspend(unit);
                return unit;
            case 1:
                ((SuspendTask2) create(taskScope, requestContext)).invokeSuspend(unit);
                return unit;
            case 2:
                ((SuspendTask2) create(taskScope, requestContext)).invokeSuspend(unit);
                return unit;
            case 3:
                ((SuspendTask2) create(taskScope, requestContext)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((SuspendTask2) create(taskScope, requestContext)).invokeSuspend(unit);
            case 5:
                return ((SuspendTask2) create(taskScope, requestContext)).invokeSuspend(unit);
            case 6:
                return ((SuspendTask2) create(taskScope, requestContext)).invokeSuspend(unit);
            case 7:
                ((SuspendTask2) create(taskScope, requestContext)).invokeSuspend(unit);
                return unit;
            case 8:
                return ((SuspendTask2) create(taskScope, requestContext)).invokeSuspend(unit);
            case 9:
                return ((SuspendTask2) create(taskScope, requestContext)).invokeSuspend(unit);
            case 10:
                ((SuspendTask2) create(taskScope, requestContext)).invokeSuspend(unit);
                return unit;
            case 11:
                ((SuspendTask2) create(taskScope, requestContext)).invokeSuspend(unit);
                return unit;
            case 12:
                return ((SuspendTask2) create(taskScope, requestContext)).invokeSuspend(unit);
            default:
                ((SuspendTask2) create(taskScope, requestContext)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Leaves subject null; create fills it with the coroutine scope passed to it, so this form
     * only suits variants that read the scope from subject.
     */
    public SuspendTask2(Object obj, Continuation requestContext, int i) {
        super(2, requestContext);
        this.variant = i;
        this.payload = obj;
    }

    /**
     * Builds the copy that invoke runs; obj is the CoroutineScope that invoke received, and
     * requestContext becomes the copy's continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation requestContext) {
        // The casts here check the stored objects early, so a wrong type fails when the copy is
        // built rather than inside the body.
        switch (this.variant) {
            case 0:
                return new SuspendTask2((AppActivity) this.subject, (SettingsNavigator) this.payload, requestContext, 0);
            case 1:
                return new SuspendTask2((AppActivity) this.subject, (MutableState) this.payload, requestContext, 1);
            case 2:
                return new SuspendTask2((StreamStateHolder) this.subject, this.payload, requestContext, 2);
            case 3:
                return new SuspendTask2((CloudTaskHolder) this.subject, (AbstractAsyncTask) this.payload, requestContext, 3);
            // Scope-taking variant: payload goes through the three-argument constructor, then
            // subject is set to the scope so the body can read it; 5, 9 and 10 follow the same
            // pattern.
            case 4: {
                SuspendTask2 suspendTask25 = new SuspendTask2((File) this.payload, requestContext, 4);
                suspendTask25.subject = obj;
                return suspendTask25;
            }
            case 5: {
                SuspendTask2 suspendTask26 = new SuspendTask2((ImageConverterHolder) this.payload, requestContext, 5);
                suspendTask26.subject = obj;
                return suspendTask26;
            }
            case 6:
                return new SuspendTask2((HostContext) this.subject, (Uri) this.payload, requestContext, 6);
            case 7:
                return new SuspendTask2((AvatarSource) this.subject, (MutableState) this.payload, requestContext, 7);
            case 8:
                return new SuspendTask2((OfflineResourceHolder) this.subject, (BuiltinPackageRequest) this.payload, requestContext, 8);
            case 9: {
                SuspendTask2 suspendTask210 = new SuspendTask2((SwitchProvider) this.payload, requestContext, 9);
                suspendTask210.subject = obj;
                return suspendTask210;
            }
            case 10: {
                SuspendTask2 suspendTask211 = new SuspendTask2((LifecycleObserverHolder) this.payload, requestContext, 10);
                suspendTask211.subject = obj;
                return suspendTask211;
            }
            case 11:
                return new SuspendTask2((LoginSdkInitializer) this.subject, (Application) this.payload, requestContext, 11);
            case 12:
                return new SuspendTask2((ShareImportActivity) this.subject, (String) this.payload, requestContext, 12);
            // Covers every variant not matched above and always produces variant 13, which
            // invokeSuspend handles in its default branch.
            default:
                return new SuspendTask2((ShareImportDeliverer) this.subject, (ShareImportRequest) this.payload, requestContext, 13);
        }
    }

    /**
     * obj is the value the continuation was resumed with; each branch passes it to
     * ResultKt.throwOnFailure first, so a failed resume is rethrown before any work is done.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Wraps all branches so that checked exceptions such as InterruptedException or IO errors
        // propagate without being declared.
        try {
            switch (this.variant) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    AppActivity appActivity = (AppActivity) this.subject;
                    // Takes the intent and clears the field before handling it, so this path
                    // handles a given pending intent at most once, even if handleIntent throws or
                    // this body runs again.
                    Intent intent = appActivity.pendingNavigationIntent;
                    appActivity.pendingNavigationIntent = null;
                    if (intent != null) {
                        DelayKt.handleIntent((SettingsNavigator) this.payload, intent);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    AppActivity appActivity2 = (AppActivity) this.subject;
                    // Reads the state's current value at run time, so the theme applied is
                    // whatever the state holds when the coroutine executes.
                    Object value = ((MutableState) this.payload).getValue();
                    AppHelpers.applyTheme(appActivity2, (AppTheme) value);
                    return Unit.INSTANCE;
                }
                // Debounced visibility: a non-null payload shows the value after a start delay,
                // and null hides it after the value has been visible long enough. The generation
                // counter is bumped on each cancel and launch.
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    StreamStateHolder streamStateHolder = (StreamStateHolder) this.subject;
                    Object obj2 = this.payload;
                    MutableStateFlow mutableLiveState = streamStateHolder.liveState;
                    CoroutineScope taskScope = streamStateHolder.scope;
                    Function0 clock = streamStateHolder.clock;
                    // Non-null payload means a new value to show, so any pending hide is cancelled
                    // first to keep the value on screen.
                    if (obj2 != null) {
                        Job hideJob = streamStateHolder.hideJob;
                        if (hideJob != null) {
                            hideJob.cancel(null);
                            streamStateHolder.hideJob = null;
                            streamStateHolder.generation++;
                        }
                        // Stored before the branch below, so the delayed show job can see the
                        // latest value even if it was already scheduled.
                        streamStateHolder.pendingValue = obj2;
                        // Already visible: the new value replaces the old one at once, without
                        // another delay.
                        Object value2 = mutableLiveState.getValue();
                        if (value2 != null) {
                            mutableLiveState.setValue(obj2);
                        } else {
                            // startedAt is set only on the first value after a reset, so later
                            // values do not push the show time back.
                            if (streamStateHolder.startedAt == null) {
                                streamStateHolder.startedAt = (Long) clock.invoke();
                            }
                            // At most one show job is scheduled; a value arriving while it waits
                            // only updates pendingValue.
                            if (streamStateHolder.showJob == null) {
                                Long l = streamStateHolder.startedAt;
                                if (l != null) {
                                    long longValue = l.longValue();
                                    long longValue2 = ((Number) clock.invoke()).longValue();
                                    // Delay before showing, in the clock's units, counted from
                                    // startedAt. Example: startedAt 100 and now 350 give 600 - 250
                                    // = 350; any elapsed time of 600 or more is clamped to 0.
                                    long j = 600;
                                    long j2 = j - (longValue2 - longValue);
                                    if (j2 < 0) {
                                        j2 = 0;
                                    }
                                    // The new generation value is passed to the launched coroutine
                                    // with selector 1; the hide path below passes selector 0.
                                    long j3 = streamStateHolder.generation + 1;
                                    streamStateHolder.generation = j3;
                                    streamStateHolder.showJob = BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new DelayedClearCoroutine(j2, streamStateHolder, j3, null, 1));
                                }
                            }
                        }
                    } else {
                        // Null payload means hide: the pending value is dropped and a show that
                        // has not fired yet is cancelled.
                        streamStateHolder.pendingValue = null;
                        Job showJob = streamStateHolder.showJob;
                        if (showJob != null) {
                            showJob.cancel(null);
                            streamStateHolder.showJob = null;
                            streamStateHolder.generation++;
                        }
                        Long l2 = streamStateHolder.startedAt;
                        Object value3 = mutableLiveState.getValue();
                        // A value is visible and its start is known, so it must stay visible for a
                        // minimum time measured from startedAt.
                        if (value3 != null && l2 != null) {
                            // Example: startedAt 100 and now 700 give 1000 - 600 = 400, so the
                            // hide job waits 400; with now 1200 the result is -100 and the value
                            // clears at once.
                            long j4 = 1000;
                            long longValue3 = ((Number) clock.invoke()).longValue() - l2.longValue();
                            long j5 = j4 - longValue3;
                            // Enough time has passed, so the visible value and all tracking fields
                            // are reset immediately without launching a job.
                            if (j5 <= 0) {
                                streamStateHolder.liveState.setValue(null);
                                streamStateHolder.showJob = null;
                                streamStateHolder.hideJob = null;
                                streamStateHolder.startedAt = null;
                                streamStateHolder.pendingValue = null;
                            } else {
                                // A previous hide job is replaced, not duplicated, so only the
                                // newest delay applies.
                                Job hideJob2 = streamStateHolder.hideJob;
                                if (hideJob2 != null) {
                                    hideJob2.cancel(null);
                                    streamStateHolder.hideJob = null;
                                    streamStateHolder.generation++;
                                }
                                long j6 = streamStateHolder.generation + 1;
                                streamStateHolder.generation = j6;
                                streamStateHolder.hideJob = BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new DelayedClearCoroutine(j5, streamStateHolder, j6, null, 0));
                            }
                        } else {
                            // Nothing visible or no start time: only the tracking fields are
                            // reset; liveState is left as it is.
                            streamStateHolder.showJob = null;
                            streamStateHolder.hideJob = null;
                            streamStateHolder.startedAt = null;
                            streamStateHolder.pendingValue = null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Logs the task's name and lifecycle flag, then runs the task inline on this
                // coroutine's thread.
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    String str2 = ((CloudTaskHolder) this.subject).name;
                    AbstractAsyncTask abstractAsyncTask = (AbstractAsyncTask) this.payload;
                    boolean isLongLifcycle = abstractAsyncTask.isLongLifcycle();
                    StringBuilder sb = new StringBuilder("[AsyncTaskCenter] launchTask ");
                    sb.append(str2);
                    sb.append(" longLifecycle=");
                    sb.append(isLongLifcycle);
                    Log.i("CloudTaskLogMgr", sb.toString());
                    // run() executes synchronously here; anything it throws leaves through
                    // sneakyThrow.
                    abstractAsyncTask.run();
                    return Unit.INSTANCE;
                }
                // Reads a file into a data URL, or returns null if anything fails; the subject is
                // only cast here.
                case 4: {
                    CoroutineScope taskScope2 = (CoroutineScope) this.subject;
                    ResultKt.throwOnFailure(obj);
                    Object result;
                    try {
                        // Reads the whole file into memory, since both the signature check and the
                        // Base64 encoding need all bytes.
                        byte[] bytes = FilesKt.readBytes((File) this.payload);
                        // The first validator in ImageSignatures.KNOWN order that accepts the
                        // bytes decides the MIME type; later matches are ignored.
                        Iterator it = ImageSignatures.KNOWN.iterator();
                        Object match = null;
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (((ChunkValidator) next).accept(bytes)) {
                                match = next;
                                break;
                            }
                        }
                        ChunkValidator chunkValidator = (ChunkValidator) match;
                        String mimeType;
                        // Falls back to image/jpeg when no validator matches or the match
                        // describes no type.
                        if (chunkValidator == null || (mimeType = chunkValidator.describe()) == null) {
                            mimeType = "image/jpeg";
                        }
                        // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks. The
                        // result has the form "data:image/jpeg;base64,..." followed by the encoded
                        // bytes.
                        result = "data:" + mimeType + ";base64," + Base64.encodeToString(bytes, 2);
                    } catch (Throwable th) {
                        // Catching Throwable turns read or encode errors into a Kotlin Result
                        // failure rather than letting them propagate.
                        result = new Failure(th);
                    }
                    // A failure is only logged with its message, and the caller sees null.
                    Throwable error = ResultUnwrapper.exceptionOrNull(result);
                    if (error != null) {
                        Logger3.warn("AvatarLocalStore", "fileToDataUrl 失败: " + error.getMessage());
                    }
                    return result instanceof Failure ? null : result;
                }
                // Swaps in a new converter job: the previous job is taken out atomically and
                // handed to the new coroutine, then the new job is published.
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope taskScope3 = (CoroutineScope) this.subject;
                    ImageConverterHolder imageConverterHolder = (ImageConverterHolder) this.payload;
                    // getAndSet(null) makes sure only this call receives the previous job, so two
                    // calls cannot both hand off the same one.
                    Job andSet = (Job) imageConverterHolder.currentTask.getAndSet(null);
                    AtomicReference currentTask = imageConverterHolder.currentTask;
                    // The previous job, possibly null, goes to the new coroutine together with the
                    // holder; selector 14 chooses what SelectionRunnable does.
                    Job launched = BuildersKt.launch(taskScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionRunnable(andSet, imageConverterHolder, null, 14));
                    boolean stored = true;
                    // Stores the new job only if the slot is still empty; if another call has
                    // stored a job meanwhile, this call gives up and reports false.
                    while (!currentTask.compareAndSet(null, launched)) {
                        if (currentTask.get() != null) {
                            stored = false;
                            break;
                        }
                    }
                    // Autoboxed to Boolean and passed back through invoke; it tells whether this
                    // launch became the holder's current task.
                    return stored;
                }
                // Converts a HEIC image at the given Uri and returns SKIPPED, FAILED or a
                // ConvertedImage; failed is reassigned only when conversion produces a file.
                case 6: {
                    HostContext hostContext = (HostContext) this.subject;
                    Object failed = HeicConversionResult.FAILED;
                    HeicConversionResult skipped = HeicConversionResult.SKIPPED;
                    Uri uri = (Uri) this.payload;
                    ResultKt.throwOnFailure(obj);
                    BitmapFactory.Options options;
                    try {
                        // With inJustDecodeBounds only the MIME type and size are read and no
                        // bitmap is allocated, which keeps the sniff cheap for large images.
                        options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        InputStream openInputStream = hostContext.getContentResolver().openInputStream(uri);
                        // openInputStream may return null, which is recorded as null options and
                        // reported as SKIPPED below.
                        if (openInputStream == null) {
                            options = null;
                        } else {
                            try {
                                BitmapFactory.decodeStream(openInputStream, null, options);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(openInputStream, th);
                                throw th;
                            }
                            // Closed on the normal path here; on error closeFinally closes the
                            // stream, keeping the decode error as the main exception.
                            openInputStream.close();
                        }
                    } catch (Exception e) {
                        // Any failure while opening or sniffing skips conversion instead of
                        // failing it.
                        Logger3.warnWithError("HeicImageConverter", "图片嗅探异常，跳过转换: " + uri, e);
                        return skipped;
                    }
                    if (options == null) {
                        Logger3.warn("HeicImageConverter", "图片嗅探失败（流不可读），跳过转换: " + uri);
                        return skipped;
                    }
                    // Lower-cased with Locale.ROOT so the set lookup does not depend on the device
                    // locale; a null type is looked up as null.
                    String str4 = options.outMimeType;
                    String lowerCase = str4 != null ? str4.toLowerCase(Locale.ROOT) : null;
                    // Only MIME types in HEIC_MIME_TYPES are converted; everything else is
                    // SKIPPED.
                    if (!CollectionUtils.contains((Iterable) HeicImageConverter.HEIC_MIME_TYPES, lowerCase)) {
                        return skipped;
                    }
                    Logger3.info("HeicImageConverter", "检测到 HEIC（" + lowerCase + ", " + options.outWidth + "x" + options.outHeight + "），开始转换: " + uri);
                    try {
                        // Halve the sample size until both sides fit within 4096 px.
                        int i2 = 1;
                        // Example: 10000x6000 gives 1, then 2 (5000 still above 4096), then 4
                        // (2500x1500), so the sample size passed on is 4; images within 4096 on
                        // both sides keep 1.
                        while (options.outWidth / i2 > 4096 || options.outHeight / i2 > 4096) {
                            i2 *= 2;
                        }
                        // A null return means the converter produced no file, and the result stays
                        // FAILED.
                        File converted = HeicImageConverter.convert(hostContext, uri, i2);
                        if (converted != null) {
                            failed = new ConvertedImage(converted);
                        }
                        return failed;
                    } catch (Exception e) {
                        Logger3.errorWithCause("HeicImageConverter", "HEIC 转换失败: " + uri, e);
                        return failed;
                    } catch (OutOfMemoryError e2) {
                        Logger3.errorWithCause("HeicImageConverter", "HEIC 转换内存不足: " + uri, e2);
                        return failed;
                    }
                }
                // Runs the callback held in the state only when the source is UpdateSettings;
                // other sources do nothing.
                case 7: {
                    ResultKt.throwOnFailure(obj);
                    AvatarSource avatarSource = (AvatarSource) this.subject;
                    if (avatarSource instanceof UpdateSettings) {
                        ((Function0) ((MutableState) this.payload).getValue()).invoke();
                    }
                    return Unit.INSTANCE;
                }
                // Returns the install result boxed as a Boolean, which invoke passes back to the
                // caller.
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    // The install itself is OfflineResourceHolder's.
                    return Boolean.valueOf(((OfflineResourceHolder) this.subject).installBuiltinPackage((BuiltinPackageRequest) this.payload));
                }
                // Runs switchProvider as a blocking call tied to the coroutine's job, and turns an
                // interrupt into cancellation.
                case 9: {
                    ResultKt.throwOnFailure(obj);
                    // The context's job is used to register the completion handler below, which
                    // links the blocking loop to cancellation of this coroutine.
                    CoroutineContext t = ((CoroutineScope) this.subject).getCoroutineContext();
                    SwitchProvider switchProvider = (SwitchProvider) this.payload;
                    try {
                        // Keeps the InterruptedException handler below legal in Java.
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // The completion handle is stored on the loop so that finish() can work
                        // with it once the call ends.
                        BlockingLoop blockingLoop = new BlockingLoop();
                        blockingLoop.completionHandle = Notifier.onCompletion(Notifier.jobOf(t), true, blockingLoop);
                        AtomicIntegerFieldUpdater state = BlockingLoop.STATE;
                        // State 0 is moved by compare-and-set before proceeding, and states 2 and
                        // 3 proceed directly; any other state goes to throwIllegalState.
                        while (true) {
                            int current = state.get(blockingLoop);
                            if (current != 0) {
                                if (current != 2 && current != 3) {
                                    BlockingLoop.throwIllegalState(current);
                                    throw null;
                                }
                            } else if (!state.compareAndSet(blockingLoop, current, 0)) {
                                continue;
                            }
                            // finish() runs on both the normal and the throwing path, so the loop
                            // is always finished after the provider call.
                            try {
                                return switchProvider.invoke();
                            } finally {
                                blockingLoop.finish();
                            }
                        }
                    } catch (InterruptedException e3) {
                        // An interrupt during the blocking call surfaces as a
                        // CancellationException with the interrupt kept as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e3);
                    }
                }
                // Registers the holder as a lifecycle observer, or cancels the scope if the
                // lifecycle has already ended.
                case 10: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope taskScope4 = (CoroutineScope) this.subject;
                    LifecycleObserverHolder lifecycleObserverHolder = (LifecycleObserverHolder) this.payload;
                    Lifecycle lifecycle = lifecycleObserverHolder.lifecycle;
                    // Lifecycle.State orders DESTROYED below INITIALIZED, so only a destroyed
                    // lifecycle takes the else branch.
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleObserverHolder);
                    } else {
                        // Cancels the job in the scope's context, so a destroyed lifecycle ends
                        // this work instead of observing it.
                        Notifier.cancel(taskScope4.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                // Initializes the login SDK with the Application in payload, on whatever
                // dispatcher the scope uses.
                case 11:
                    ResultKt.throwOnFailure(obj);
                    ((LoginSdkInitializer) this.subject).initSdk((Application) this.payload);
                    return Unit.INSTANCE;
                // Turns the activity's share intent into a ShareImportRequest, reusing one already
                // stored for the same id or copying the content and persisting a new one.
                case 12: {
                    ResultKt.throwOnFailure(obj);
                    Object shareRequest = null;
                    PendingShareStore shareStore = StorageDir.getPendingShareStore((ShareImportActivity) this.subject);
                    // Entries older than the current wall-clock time allows are removed before
                    // lookup, so a reused request is never one that has already expired.
                    PendingShareStore.removeStaleEntries(shareStore, System.currentTimeMillis());
                    ShareImportActivity activity = (ShareImportActivity) this.subject;
                    // The processor gets the store, a handle to the activity, the payload string
                    // and a callback built with selector 16.
                    ShareImportProcessor processor = new ShareImportProcessor(shareStore, new ActivityHandle(activity), (String) this.payload, new ActivityCallback(16, activity));
                    Intent intent = ((ShareImportActivity) this.subject).getIntent();
                    // Only SEND and SEND_MULTIPLE are accepted; any other action goes to
                    // Checks.fail and no request is built.
                    if (!StringUtils2.areEqual(intent.getAction(), "android.intent.action.SEND")
                            && !StringUtils2.areEqual(intent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
                        Checks.fail("Unsupported share action");
                    } else {
                        // The id comes from the processor's supplier and keys both the metadata
                        // file and the payload folder.
                        String requestId = (String) processor.requestIdSupplier.get();
                        PendingShareStore store = processor.store;
                        ShareImportRequest existing;
                        // The metadata read happens under PendingShareStore.LOCK, the same lock used when
                        // deleting metadata on delivery.
                        synchronized (PendingShareStore.LOCK) {
                            // A missing or unreadable file lands in the Failure branch, the same
                            // as a parse error, and leads to a new request.
                            File metadataFile = store.pendingFile(requestId);
                            Object parsed;
                            try {
                                parsed = AppHelpers.parseShareRequest(FilesKt.readText(metadataFile, Charsets.UTF_8));
                            } catch (Throwable th) {
                                parsed = new Failure(th);
                            }
                            // A stored request is reused only if it parses and carries the same
                            // id, which guards against a file that holds another request.
                            existing = (ShareImportRequest) (parsed instanceof Failure ? null : parsed);
                            if (existing == null || !existing.requestId.equals(requestId)) {
                                existing = null;
                            }
                        }
                        if (existing != null) {
                            shareRequest = existing;
                        } else {
                            File rootDir = processor.store.payloadDir;
                            // The id is checked against ID_PATTERN before it is used as a folder
                            // name under payloadDir; a mismatch goes to Checks.fail.
                            if (PendingShareStore.ID_PATTERN.matches(requestId)) {
                                File payloadDir = FilesKt.resolve(rootDir, requestId);
                                Object created;
                                try {
                                    // Any earlier content in the folder is deleted first, so a new
                                    // request never mixes in files from a failed attempt.
                                    if (payloadDir.exists() && !FilesKt.deleteRecursively(payloadDir)) {
                                        throw new IllegalStateException("Cannot reset shared payload directory");
                                    }
                                    if (!payloadDir.mkdirs()) {
                                        throw new IllegalStateException("Cannot create shared payload directory");
                                    }
                                    // Copies the shared content into the folder and returns the
                                    // list of entries kept.
                                    ArrayList list = processor.copyContents(intent, payloadDir);
                                    // An intent that yields no supported item is an error, so no
                                    // request is stored for it.
                                    if (list.isEmpty()) {
                                        throw new IllegalArgumentException("Share intent has no supported content");
                                    }
                                    // Timestamped by the processor's clock, with the source label
                                    // "android_share" and a flag set to true.
                                    ShareImportRequest request = new ShareImportRequest(requestId, ((Number) processor.clock.get()).longValue(), "android_share", true, list);
                                    created = request;
                                    // Persisted only after the copy succeeded; if persist throws,
                                    // the handler below still removes the copied folder.
                                    processor.store.persist(request);
                                } catch (Throwable th) {
                                    created = new Failure(th);
                                }
                                // On any failure the half-built payload folder is deleted and the
                                // original error is rethrown to the caller.
                                Throwable error = ResultUnwrapper.exceptionOrNull(created);
                                if (error != null) {
                                    FilesKt.deleteRecursively(payloadDir);
                                    throw error;
                                }
                                shareRequest = (ShareImportRequest) created;
                            } else {
                                Checks.fail("Invalid share request id");
                            }
                        }
                    }
                    // Null only when Checks.fail returns normally; otherwise it holds the reused
                    // or newly created request.
                    return shareRequest;
                }
                // Marks a request as delivered: its metadata file is removed and its payload
                // folder is stamped with the deliverer's clock time.
                default: {
                    ResultKt.throwOnFailure(obj);
                    ShareImportDeliverer deliverer = (ShareImportDeliverer) this.subject;
                    PendingShareStore store = deliverer.store;
                    String requestId = ((ShareImportRequest) this.payload).requestId;
                    // Read before taking the lock, so the timestamp reflects when this body
                    // started rather than when the lock was gained.
                    long longValue = ((Number) deliverer.clock.invoke()).longValue();
                    synchronized (PendingShareStore.LOCK) {
                        // Deleted under the same lock as the metadata read in the share-import
                        // branch, so a reader never sees the file halfway through removal;
                        // delete() result is not checked.
                        store.pendingFile(requestId).delete();
                        File rootDir = store.payloadDir;
                        // The metadata file is already gone when this check runs, and only the
                        // payload folder step depends on a valid id.
                        if (!PendingShareStore.ID_PATTERN.matches(requestId)) {
                            throw new IllegalArgumentException("Invalid share request id");
                        }
                        // Stamps the payload folder with the delivery time, keeping the folder
                        // itself in place.
                        FilesKt.resolve(rootDir, requestId).setLastModified(longValue);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            // sneakyThrow throws before it returns; the throw keyword only makes the compiler
            // treat this path as ending.
            throw sneakyThrow(th);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing at run time and the original throwable is
        // thrown unchanged, checked or not.
        throw (T) thrown;
    }
}
