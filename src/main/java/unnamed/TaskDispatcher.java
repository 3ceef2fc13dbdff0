/*
 * Acts as a no-argument function whose behavior is chosen by the kind code set at construction.
 * Each call to invoke switches on that code to return a serializer, a fresh random or time-based
 * value, a constant, or to run a one-time startup step. The startup steps are preloading the
 * offline native library, starting deferred APM components, and completing file log setup. The log
 * setup step is guarded by atomic flags so repeated calls skip it, and it must follow a finished
 * bootstrap.
 */
package unnamed;

import android.content.Context;
import android.os.FileObserver;
import android.os.HandlerThread;
import android.util.Log;

import androidx.compose.runtime.ProvidableCompositionLocal;
import cn.norvavio.ainote.feature.changelog.ChangelogEntry;
import cn.norvavio.ainote.feature.update.AppUpdateType;
import cn.norvavio.ainote.klog.KLogWriter;
import cn.norvavio.ainote.navigation.About;
import cn.norvavio.ainote.navigation.AccountSecurity;
import cn.norvavio.ainote.navigation.Feedback;
import cn.norvavio.longofflinejni.bridge.NoteLogHandler;
import cn.norvavio.longofflinejni.jni.OfflineNative;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.KotlinNothingValueException;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class TaskDispatcher implements Function0 {
    /**
     * Selects the branch in invoke. Codes above 28 fall to the default branch.
     */
    public final int kind;

    /**
     * The source argument is ignored, and the kind is fixed at 26, which starts a polling
     * HandlerThread.
     */
    public TaskDispatcher(DebouncedSource debouncedSource) {
        this.kind = 26;
    }

    @Override
    public final Object invoke() {
        Object result;
        Object value = null;
        switch (this.kind) {
            case 0:
                return About.createSerializer();
            case 1:
                return AccountSecurity.createSerializer();
            // nextInt(2147418112) gives 0..2147418111. Adding 65536 yields 65536..2147483647, so
            // the result never overflows and never falls below 65536.
            case 2: {
                Random provider = Random.Default;
                value = Integer.valueOf(provider.nextInt(2147418112) + 65536);
                return value;
            }
            case 3:
                value = UUID.randomUUID().toString();
                return value;
            case 4:
                value = UUID.randomUUID().toString();
                return value;
            case 5:
                return CollectionArrays.defaultValue;
            // Reading the static field triggers initialization of OfflineNative. Any error this
            // raises is caught and wrapped in a Failure, then logged as a warning. The call still
            // returns Unit, so startup continues.
            case 6: {
                try {
                    result = OfflineNative.class;
                    // Reading a static field forces OfflineNative to initialize
                    int initResult = OfflineNative.INIT_RESULT;
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                Throwable error = ResultUnwrapper.exceptionOrNull(result);
                if (error != null) {
                    Logger3.warnError("AppBootstrap", "Preload longofflinejni failed", error);
                }
                return Unit.INSTANCE;
            }
            // Starts the deferred APM components at most once. The compare-and-set lets only the
            // first caller through. If the reporter instance is missing, it only logs. A throw
            // from one component stops the remaining ones and is logged.
            case 7: {
                AtomicBoolean installed = ApmInitializer.installed;
                CallDispatcher apmReporter = CallDispatcher.instance;
                if (apmReporter == null) {
                    Logger3.warn("ApmInitializer", "APM not installed, skip deferred components");
                } else if (ApmInitializer.deferredStarted.compareAndSet(false, true)) {
                    try {
                        for (ApmComponent apmComponent : (HashSet<ApmComponent>) apmReporter.data) {
                            apmComponent.start();
                        }
                        Logger3.info("ApmInitializer", "APM deferred components started");
                    } catch (Throwable th2) {
                        Logger3.error("ApmInitializer", "APM deferred start failed", th2);
                    }
                } else {
                    Logger3.warn("ApmInitializer", "APM deferred components already started, skip");
                }
                return Unit.INSTANCE;
            }
            // Finishes log setup in order: resolve the directory, start the writer thread, load
            // the native library, apply the level and writer config, queue the type 6 and config
            // commands, then start the directory watcher. Nothing runs before bootstrap has
            // started, and the two atomic flags let it run only once.
            case 8:
                if (!RequestFlags.isStarted.get()) {
                    Log.w("LogService", "bootstrap not finished, skip completeInit");
                } else if (RequestFlags.isPaused.compareAndSet(false, true)) {
                    int configLevel = LogConfig.level;
                    Log.i("LogConfig", "apply");
                    if (!LogConfig.applied.getAndSet(true)) {
                        // The default directory is "logs" under the external cache directory, or
                        // under the internal cache when external storage is unavailable. A missing
                        // application context throws.
                        if (LogConfig.logDir == null) {
                            Context cacheContext = AppUiUtils.applicationContext;
                            if (cacheContext == null) {
                                StringUtils2.throwUninitialized("sAppContext");
                                throw null;
                            }
                            File externalCacheDir = cacheContext.getExternalCacheDir();
                            if (externalCacheDir == null) {
                                externalCacheDir = cacheContext.getCacheDir();
                                externalCacheDir.getClass();
                            }
                            LogConfig.logDir = new File(externalCacheDir, "logs").getPath();
                        }
                        String configuredDir = LogConfig.logDir;
                        configuredDir.getClass();
                        File logDirFile = new File(configuredDir);
                        // Fall back to internal storage when the directory cannot be created or written
                        if (!logDirFile.exists() ? !logDirFile.mkdirs() : !logDirFile.canWrite()) {
                            Context filesContext = AppUiUtils.applicationContext;
                            if (filesContext == null) {
                                StringUtils2.throwUninitialized("sAppContext");
                                throw null;
                            }
                            File internalFilesDir = filesContext.getFilesDir();
                            File internalDir = new File(internalFilesDir, "logs");
                            if (!internalDir.exists()) {
                                internalDir.mkdirs();
                            }
                            LogConfig.logDir = internalDir.getAbsolutePath();
                        }
                        Log.e("LogService", "path = " + LogConfig.logDir);
                        Log.e("LogService", "path = null");
                        LogDispatcher logDispatcher = LogDispatcher.instance;
                        AtomicBoolean loaded = LogDispatcher.enabled;
                        // The writer thread starts only while the enabled flag is false, and it
                        // runs at priority 10, which is Thread.MAX_PRIORITY.
                        if (!loaded.get()) {
                            LinkedBlockingQueue queue = LogDispatcher.messageQueue;
                            (LogDispatcher.writerThread = new LogWriterThread(queue)).start();
                            Thread writerThread = LogDispatcher.writerThread;
                            if (writerThread != null) {
                                writerThread.setPriority(10);
                            }
                            Thread namedThread = LogDispatcher.writerThread;
                            if (namedThread != null) {
                                namedThread.setName("writer_klog");
                            }
                            // Whether or not the library loads, the flag ends up true. A failed
                            // load first clears KLogWriter.nativeLibrary, so the queued commands
                            // below are still sent.
                            try {
                                System.loadLibrary("klog");
                                loaded.set(true);
                            } catch (Throwable th3) {
                                th3.printStackTrace();
                                Log.w("FileWriter", "load klog.so failed!!!");
                                loaded.set(false);
                                // Its Java stand-in (stubs/ KLog) then takes NativeLib's calls, and the file log goes on.
                                KLogWriter.nativeLibrary = false;
                                loaded.set(true);
                            }
                        }
                        LogDispatcher.setLevel(LogConfig.level);
                        LogDispatcher.applyWriterConfig(LogConfig.writerConfig);
                        AtomicBoolean ready = LogDispatcher.enabled;
                        // Commands are queued only when the native library (or its stand-in) loaded. This type 6
                        // command is queued before the type 1 config command below.
                        if (ready.get()) {
                            LogMessage command;
                            // Reuse a pooled command when one is available
                            obtainCommand: {
                                // Pops a command off the shared free list under the class lock and
                                // decrements the pool size. A new command is allocated only when
                                // the list is empty.
                                synchronized (LogMessage.class) {
                                    command = LogMessage.pool;
                                    if (command != null) {
                                        LogMessage.pool = command.next;
                                        command.next = null;
                                        LogMessage.poolSize--;
                                        break obtainCommand;
                                    }
                                }
                                command = new LogMessage();
                            }
                            command.type = 6;
                            LogDispatcher.offerMessage(command);
                        }
                        String commandDir = LogConfig.logDir;
                        commandDir.getClass();
                        Context context = AppUiUtils.applicationContext;
                        if (context == null) {
                            StringUtils2.throwUninitialized("sAppContext");
                            throw null;
                        }
                        File filesDir = context.getFilesDir();
                        String path = new File(filesDir, "majorlog").getPath();
                        path.getClass();
                        String headerInfo = LogConfig.headerInfo;
                        int level = LogConfig.level;
                        String extraInfo = LogConfig.extraInfo;
                        if (ready.get()) {
                            LogDispatcher.processId = android.os.Process.myPid();
                            LogDispatcher.threadId = android.os.Process.myPid();
                            LogMessage configCommand;
                            obtainConfigCommand: {
                                synchronized (LogMessage.class) {
                                    configCommand = LogMessage.pool;
                                    if (configCommand != null) {
                                        LogMessage.pool = configCommand.next;
                                        configCommand.next = null;
                                        LogMessage.poolSize--;
                                        break obtainConfigCommand;
                                    }
                                }
                                configCommand = new LogMessage();
                            }
                            // The config command carries the log directory, the path of "majorlog"
                            // under the files directory, the header, the level and the extra info,
                            // all read from LogConfig at this point.
                            configCommand.type = 1;
                            configCommand.logDir = commandDir;
                            configCommand.majorLogPath = path;
                            configCommand.headerInfo = headerInfo;
                            configCommand.level = level;
                            configCommand.extraInfo = extraInfo;
                            LogDispatcher.offerMessage(configCommand);
                        }
                        FileChangeObserver fileObserver = LogFileWatcher.observer;
                        String currentDir = LogConfig.logDir;
                        // Only the first caller creates and starts the observer. If the observer
                        // cannot be created, the failure is reported and startWatching is skipped.
                        // If startWatching fails, the observer is dropped.
                        if (!LogFileWatcher.watching.getAndSet(true)) {
                            try {
                                LogFileWatcher.observer = new FileChangeObserver(currentDir);
                            } catch (Exception e) {
                                Logger3.reportError("LogManager", "FileObserver create failed!", e);
                            }
                            try {
                                FileObserver watchedObserver = LogFileWatcher.observer;
                                if (watchedObserver != null) {
                                    watchedObserver.startWatching();
                                }
                            } catch (Exception e2) {
                                Logger3.reportError("LogManager", "FileObserver startWatching failed!", e2);
                                LogFileWatcher.observer = null;
                            }
                        }
                    }
                } else {
                    // A second call after the one-time setup lands here and does nothing else.
                    Log.w("LogService", "completeInit already finished, skip");
                }
                return Unit.INSTANCE;
            case 9: {
                float size = SizeDefaults.defaultSize;
                Unit unit = Unit.INSTANCE;
                value = unit;
                return value;
            }
            case 10:
                return AppUpdateType.createSerializer();
            case 11: {
                Set set = EntryRegistry.entries;
                Unit unit = Unit.INSTANCE;
                value = unit;
                return value;
            }
            case 12: {
                ProvidableCompositionLocal holder = AsyncUtils.executorHolder;
                value = null;
                return value;
            }
            case 13:
                // Serializer for a list of changelog entries.
                return BuiltinSerializersKt.ListSerializer(ChangelogEntry.Companion.serializer());
            case 14:
                // Current wall-clock time in milliseconds, read fresh on each call.
                value = Long.valueOf(System.currentTimeMillis());
                return value;
            case 15:
                // A palette built with every color argument set to 0 and a final flag of -1.
                return PaletteDefaults.palette(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
            case 16: {
                DynamicCompositionLocal palette = PaletteDefaults.localPalette;
                Boolean bool = Boolean.TRUE;
                value = bool;
                return value;
            }
            case 17: {
                DynamicCompositionLocal style = DefaultStyles.DEFAULT_STYLE;
                value = null;
                return value;
            }
            case 18:
                // This branch never returns normally. It reports the call and then throws.
                ErrorReporter.report("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 19: {
                float scale = DragFlingKt.FLING_SCALE;
                Boolean bool = Boolean.TRUE;
                value = bool;
                return value;
            }
            case 20: {
                float scale = DragFlingKt.FLING_SCALE;
                Unit unit = Unit.INSTANCE;
                value = unit;
                return value;
            }
            case 21:
                return Feedback.createSerializer();
            case 22: {
                StateHandle state = SharedLocals.state;
                Unit unit = Unit.INSTANCE;
                value = unit;
                return value;
            }
            case 23: {
                // Sets the panel visibility to false on each call.
                PanelLiveData.visible.setValue(Boolean.FALSE);
                Unit unit = Unit.INSTANCE;
                value = unit;
                return value;
            }
            case 24: {
                NoteLogHandler.INSTANCE.dismissShare();
                Unit unit = Unit.INSTANCE;
                value = unit;
                return value;
            }
            case 25: {
                // Sets the recording state to false on each call.
                RecordingLiveData.active.setValue(Boolean.FALSE);
                Unit unit = Unit.INSTANCE;
                value = unit;
                return value;
            }
            // Each call creates and starts a new HandlerThread named "honeycomb-poll"; the caller
            // owns the thread and must quit it.
            case 26:
                HandlerThread handlerThread = new HandlerThread("honeycomb-poll");
                handlerThread.start();
                return handlerThread;
            case 27:
                // Returns the lazily created AppConfig, which is built on first access.
                return (AppConfig) ConfigHolder.lazyValue.getValue();
            case 28: {
                ProvidableCompositionLocal local = androidx.compose.foundation.IndicationKt.LocalIndication;
                value = FoundationDefaults.value;
                return value;
            }
            default: {
                DynamicCompositionLocal provider = FrameDefaults.defaultProvider;
                value = null;
                return value;
            }
        }
    }

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }
}
