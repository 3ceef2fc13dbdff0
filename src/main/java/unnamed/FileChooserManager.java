/*
 * Bridges WebView file-chooser requests to Android activity launchers. It holds the page's pending
 * ValueCallback and chooser params, launches the camera or pickers, and converts picked URIs in a
 * background coroutine before answering. onFilesSelected and reset both empty the callback slot
 * when they answer, so those two paths never answer one request twice. Camera temp files are
 * recorded in tempFiles. Construction also deletes leftover cache files accepted by
 * TempFileFilter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.JobKt;

public final class FileChooserManager {

    public final HostContext context;
    public final CallbackFunction tempFileStore;
    public final Function1 fileUriProvider;
    public final Function0 contentFilter;
    public final LinkedHashSet tempFiles;
    public final CoroutineScope scope;
    public final MutableStateFlow flowState;
    public final StateFlow stateFlow;

    public ValueCallback filePathCallback;
    public WebChromeClient.FileChooserParams fileChooserParams;
    public Uri cameraUri;
    public Job pendingJob;

    public final ActivityLauncher singlePickLauncher;
    public final ActivityLauncher captureLauncher;
    public final ActivityLauncher multiplePickLauncher;
    public final ActivityLauncher permissionLauncher;
    public final ActivityLauncher documentPickLauncher;
    public final Function0 fileSaver;
    public final Function1 fileReader;

    public FileChooserManager(HostContext context, ActivityLauncher singlePickLauncher, ActivityLauncher captureLauncher,
                              ActivityLauncher multiplePickLauncher, ActivityLauncher permissionLauncher, ActivityLauncher documentPickLauncher,
                              Function0 fileSaver, Function1 fileReader) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher io = Dispatchers.getIO();
        SelectionRunnable tempFileStore = new SelectionRunnable(context, null, 15);
        ChooserFunction fileUriProvider = new ChooserFunction(context, 0);
        ChooserFunction contentFilter = new ChooserFunction(context, 0);
        this.context = context;
        this.singlePickLauncher = singlePickLauncher;
        this.captureLauncher = captureLauncher;
        this.multiplePickLauncher = multiplePickLauncher;
        this.permissionLauncher = permissionLauncher;
        this.documentPickLauncher = documentPickLauncher;
        this.fileSaver = fileSaver;
        this.fileReader = fileReader;
        this.tempFileStore = tempFileStore;
        this.fileUriProvider = fileUriProvider;
        this.contentFilter = contentFilter;
        this.tempFiles = new LinkedHashSet();
        // Pairs a fresh Job with the IO dispatcher. Launched work runs off the main thread and can
        // be cancelled together through that Job.
        this.scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(JobKt.Job(null), io));
        this.flowState = StateFlowKt.MutableStateFlow(null);
        // Read-only view of flowState, so observers cannot set it.
        this.stateFlow = FlowKt.asStateFlow(this.flowState);
        // The cleanup runs once per construction. Any exception is logged as a warning and never
        // aborts the constructor.
        try {
            File tempDir = context.getCacheDir();
            // listFiles yields null if the cache directory cannot be listed. Only successful
            // deletes are counted, so three matches with one failed delete log 2, and zero logs
            // nothing.
            File[] files = tempDir.listFiles(new TempFileFilter(0));

            if (files != null) {
                int cleanedCount = 0;
                File[] fileArray = files;

                for (int i = 0, length = fileArray.length; i < length; i++) {
                    File file = fileArray[i];
                    boolean deleted = file.delete();
                    if (deleted) {
                        cleanedCount++;
                    }
                }

                if (cleanedCount > 0) {
                    Logger3.logInfo("FileChooserManager", "已清理 " + cleanedCount + " 个历史临时文件");
                }
            }
        } catch (Exception e) {
            Logger3.logWarn("FileChooserManager", "清理历史临时文件时出错", e);
        }

    }

    public final void reset() {
        // Answers any pending request with null, which WebView treats as a cancelled choice. It
        // then drops the params and the camera URI.
        if (this.filePathCallback != null){
            this.filePathCallback.onReceiveValue((Object) null);
        }
        this.filePathCallback = null;
        this.fileChooserParams = null;
        this.cameraUri = null;
    }

    public final void onFilesSelected(Uri[] uris) {
        ValueCallback callback = this.filePathCallback;
        if (null == callback){
            return;
        }
        // The slot is cleared before the async work starts. A later selection or reset while
        // conversion runs then finds no callback and leaves this request alone.
        this.filePathCallback = null;
        // A null or empty array answers null at once, without launching a coroutine.
        if (uris != null) {
            if (uris.length != 0) {
                FileChooserResultTask task = new FileChooserResultTask(uris,
                        callback, this, null);
                // FileChooserResultTask gets the callback directly, so answering the page is up to
                // it. The Job is kept in pendingJob.
                this.pendingJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                return;
            }
        }

        callback.onReceiveValue((Object) null);
    }

    public final void launchCamera() {
        try {
            Context context = this.context;
            File cacheDir = context.getCacheDir();
            // The name is a local timestamp to the second. createTempFile adds a random part
            // before .jpg, so two shots in the same second get different files.
            File imageFile = File.createTempFile(  "PHOTO_" + (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()))
                    .format(new Date()) + "_", ".jpg", cacheDir);

            // The file is recorded before URI conversion, so it is tracked even if a later step
            // throws.
            this.tempFiles.add(imageFile);
            this.cameraUri = (Uri) this.fileUriProvider.invoke(imageFile);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", this.cameraUri);
            intent.addFlags(2);
            this.captureLauncher.launch(intent);
        } catch (Exception e) {
            Logger3.logWarn("FileChooserManager", "启动相机失败", e);
            this.reset();
        }
    }

    /** Turns a cache file into a content uri the page can read. */
    public final ChooserFunction getUriProvider() {
        // The cast holds because the constructor always stores a ChooserFunction in this final
        // field.
        return (ChooserFunction) this.fileUriProvider;
    }

    /** Tells the user that an image could not be converted. */
    public final ChooserFunction getFailureNotice() {
        return (ChooserFunction) this.contentFilter;
    }
}
