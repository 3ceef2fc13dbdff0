package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.norvavio.ainote.core.offline.OfflineResourceManager;
import cn.norvavio.longofflinejni.LongOfflineWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Installs the offline package built into the app through the offline engine. */
public final class OfflineResourceHolder {
    public final OfflineResourceManager manager;

    public OfflineResourceHolder(OfflineResourceManager manager) {
        this.manager = manager;
    }

    /**
     * The offline package the home note is served from: when none is installed, the built-in one
     * is installed first, on the IO dispatcher (OfflineLoadContinuation is this call's frame). Whether the
     * package is there goes to onResult, when given, and is returned.
     */
    public final Object load(Function1 onResult, Continuation<? super Boolean> completion) {
        OfflineLoadContinuation frame;
        if (completion instanceof OfflineLoadContinuation && (((OfflineLoadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (OfflineLoadContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new OfflineLoadContinuation(this, (ContinuationImpl) completion);
        }
        Object result = frame.result;
        boolean available;
        if (frame.label == 0) {
            ResultKt.throwOnFailure(result);
            available = manager.isResourceAvailable("n");
            if (!available) {
                frame.owner2 = onResult;
                frame.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new SuspendTask2(this, new BuiltinPackageRequest(null), null, 8), frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                available = manager.isResourceAvailable("n");
            }
        } else {
            ResultKt.throwOnFailure(result);
            onResult = frame.owner2;
            available = manager.isResourceAvailable("n");
        }
        if (onResult != null) {
            onResult.invoke(available);
        }
        return available;
    }

    /**
     * Copies the asset to the cache, installs it and, on success, stores the request's signature
     * (or the asset's) as the installed one. True when the engine installed it.
     */
    public boolean installBuiltinPackage(BuiltinPackageRequest request) {
        OfflineResourceHolder offlineResourceHolder = this;
        OfflineResourceManager offlineResourceManager = offlineResourceHolder.manager;
        String str5 = request.signature;
        BuiltinAssetInfo assetInfo = offlineResourceManager.availability;
        Context context = assetInfo.context;
        boolean installOfflinePackage = false;
        if (!assetInfo.hasBuiltinAsset()) {
            Logger3.debug("OfflineResourceManager", "installBuiltinPackage: no builtin asset found");
        } else if (FeatureGate.isEnabled("installBuiltinPackage")) {
            Object copied;
            try {
                // The asset is copied to a fixed name in the cache directory so the
                // installer can take a file path. A later run writes over the same
                // file.
                File file = new File(context.getCacheDir(), "builtin_pkg_hybrid-n.7z");
                InputStream open = context.getAssets().open("hybrid-n.7z");
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        StringUtils2.copyStream(open, fileOutputStream);
                    } catch (Throwable th3) {
                        CloseableKt.closeFinally(fileOutputStream, th3);
                        throw th3;
                    }
                    fileOutputStream.close();
                } catch (Throwable th6) {
                    CloseableKt.closeFinally(open, th6);
                    throw th6;
                }
                open.close();
                copied = file;
            } catch (Throwable th9) {
                copied = new Failure(th9);
            }
            Throwable a3 = ResultUnwrapper.exceptionOrNull(copied);
            File file2 = null;
            if (a3 == null) {
                file2 = (File) copied;
            } else {
                Logger3.errorWithCause("OfflineResourceManager", "copyAssetToTemp failed: hybrid-n.7z", a3);
            }
            if (file2 == null) {
                Logger3.error("OfflineResourceManager", "installBuiltinPackage: failed to copy asset to temp");
            } else {
                try {
                    LongOfflineWrapper.Companion companion = LongOfflineWrapper.Companion;
                    String absolutePath = file2.getAbsolutePath();
                    installOfflinePackage = companion.installOfflinePackage(absolutePath, "n");
                    Logger3.debug("OfflineResourceManager", "installBuiltinPackage: result=" + installOfflinePackage);
                    if (installOfflinePackage) {
                        // A signature on the request wins over the asset's own. If
                        // both are null the install still reports success but no
                        // signature is stored.
                        if (str5 == null) {
                            str5 = assetInfo.signature();
                        }
                        if (str5 != null) {
                            SharedPreferences.Editor edit = JsonHelper.getPreferences(context).edit();
                            edit.putString("installed_builtin_offline_pkg_signature", str5);
                            edit.apply();
                        }
                    }
                } finally {
                    if (file2.exists()) {
                        file2.delete();
                        Logger3.debug("OfflineResourceManager", "installBuiltinPackage: temp file cleaned up");
                    }
                }
            }
        }
        return Boolean.valueOf(installOfflinePackage);
    }
}
