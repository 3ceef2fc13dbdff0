/*
 * Rebuilds a full project config from the file saved earlier at oldFilePath plus a downloaded
 * binary patch, and checks the result against bean.md5. mergePatch writes the old bytes and the
 * patch to timestamped files in the external cache dir. It runs native_merge_patch when the native
 * library loaded, or BsPatch.mergePatch otherwise, and reads the output back as text. Outcomes are
 * recorded as codes through CarrierTokenPatchListener: 1 library flag false, 2 unsupported
 * diff_ver, 3 and 4 temp-file write failures, 5 patch tool error, 7 exception, 0 success. A
 * checksum mismatch is reported through statCheckMd5Fail instead.
 */
package cn.norvavio.comb.impl.helper;

import cn.norvavio.comb.bean.ConfigBean;
import cn.norvavio.comb.bean.ProjectPatchStat;
import cn.syvofen.support.base.utils.KFiles;
import cn.syvofen.support.base.utils.KMD5;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import unnamed.CarrierTokenPatchListener;
import unnamed.Logger3;
import unnamed.ResultCallback;
import unnamed.SettingsManager;

public class ProjectPatchHelper {
    /**
     * The static initializer sets this to true whether or not System.loadLibrary succeeds.
     * CDNDiffRequester checks it before requesting a diff.
     */
    public static boolean loadLibrarySuccess;
    /**
     * False without libbspatch-lib; the Java stand-in BsPatch (stubs/) then applies the patches.
     */
    private static boolean nativeLibrary;
    public CarrierTokenPatchListener stats;
    public ResultCallback config;
    public String oldFilePath;

    /**
     * The code treats a return of 0 as success. Any other value is logged and stored as patch_code
     * in outcome 5.
     */
    private native int native_merge_patch(String oldPath, String newPath, String patchPath);

    static {
        // Any Throwable is caught, including UnsatisfiedLinkError, so the class still loads
        // without the library. Callers must check loadLibrarySuccess before patching; without the
        // library the Java stand-in patches, so patching stays possible.
        try {
            System.loadLibrary("bspatch-lib");
            loadLibrarySuccess = true;
            nativeLibrary = true;
        } catch (Throwable e) {
            loadLibrarySuccess = true;
            Logger3.error(e.getMessage());
        }
    }

    /**
     * Returns the merged text only when bean.diff_ver is 1, the patch tool returns 0 and the
     * output's MD5 matches bean.md5 ignoring case. Every other path returns null.
     */
    public final String mergePatch(ConfigBean bean, byte[] patchBytes) {
        CarrierTokenPatchListener stats = this.stats;
        if (bean != null && bean.diff_ver == 1) {
            if (!loadLibrarySuccess) {
                Logger3.log(0, "native_merge_patch:loadLibrarySuccess==false");
                Logger3.log(0, "statLoadLibFail");
                if (CarrierTokenPatchListener.buildProjectPatchStat(bean, 1) != null) {
                    // attemptCount is updated only when buildProjectPatchStat returns a stat
                    // object. The method returns null either way, through the final return if not
                    // here.
                    stats.attemptCount = 1;
                    return null;
                }
            } else {
                File oldFile = null;
                File patchFile = null;
                File newFile = null;
                try {
                    byte[] oldBytes = KFiles.readFileToBytes(new File(this.oldFilePath));
                    // This is written into the bean before any temp file exists, so it stays set
                    // even when a later step fails.
                    bean.diff_md5 = KMD5.bytes2Md532(patchBytes);
                    File cacheDir = SettingsManager.INSTANCE.context.getExternalCacheDir();
                    // Write the old data and the patch to temporary files, then apply the patch natively
                    oldFile = new File(cacheDir, "oldFile_" + System.currentTimeMillis());
                    oldFile.deleteOnExit();
                    if (!KFiles.writeStream2File(oldFile, new BufferedInputStream(new ByteArrayInputStream(oldBytes)))) {
                        Logger3.log(0, "native_merge_patch:write oldBytes fail");
                        Logger3.log(0, "statSrcFileFail");
                        if (CarrierTokenPatchListener.buildProjectPatchStat(bean, 3) != null) {
                            stats.attemptCount = 3;
                        }
                        return null;
                    }
                    // Both names come from the current time in milliseconds, so files created in
                    // the same millisecond differ only by their prefixes.
                    patchFile = new File(cacheDir, "patchFile_" + System.currentTimeMillis());
                    patchFile.deleteOnExit();
                    if (!KFiles.writeStream2File(patchFile, new BufferedInputStream(new ByteArrayInputStream(patchBytes)))) {
                        Logger3.log(0, "native_merge_patch:write patchBytes fail");
                        Logger3.log(0, "statPatchFileFail");
                        if (CarrierTokenPatchListener.buildProjectPatchStat(bean, 4) != null) {
                            stats.attemptCount = 4;
                        }
                        return null;
                    }
                    String newPath = cacheDir.getAbsolutePath() + File.separator + "newFile_"
                            + System.currentTimeMillis();
                    // nativeLibrary is false when System.loadLibrary failed, and the merge then
                    // goes through BsPatch with the same argument order: old path, new path, patch
                    // path.
                    int mergeCode = nativeLibrary
                            ? native_merge_patch(oldFile.getAbsolutePath(), newPath, patchFile.getAbsolutePath())
                            : BsPatch.mergePatch(oldFile.getAbsolutePath(), newPath, patchFile.getAbsolutePath());
                    Logger3.log(0, "native_merge_patch:" + mergeCode);
                    if (mergeCode != 0) {
                        Logger3.log(0, "statMergePatchFail:" + mergeCode);
                        ProjectPatchStat patchStat = CarrierTokenPatchListener.buildProjectPatchStat(bean, 5);
                        if (patchStat != null) {
                            patchStat.patch_code = mergeCode;
                            stats.attemptCount = 5;
                        }
                        return null;
                    }
                    newFile = new File(newPath);
                    newFile.deleteOnExit();
                    // The merged file is read back as UTF-8 text, which is both hashed for the
                    // check and returned to the caller.
                    String result = new String(KFiles.readFileToBytes(newFile), StandardCharsets.UTF_8);
                    String resultMd5 = KMD5.md5Byte32(result);
                    String md5 = bean.md5;
                    // A null bean.md5 counts as a mismatch.
                    if (md5 != null && md5.equalsIgnoreCase(resultMd5)) {
                        String expectedMd5 = bean.md5;
                        Logger3.log(0, "statPatchSuccess");
                        ProjectPatchStat patchStat = CarrierTokenPatchListener.buildProjectPatchStat(bean, 0);
                        if (patchStat != null) {
                            patchStat.exp_all_md5 = expectedMd5;
                            patchStat.act_all_md5 = resultMd5;
                            stats.attemptCount = 0;
                        }
                        return result;
                    }
                    Logger3.log(0, "native_merge_patch:check md5 fail");
                    stats.statCheckMd5Fail(bean, bean.md5, resultMd5);
                    return null;
                } catch (Throwable e) {
                    Logger3.log(0, "native_merge_patch:exception cause=" + e.getMessage());
                    Logger3.error(e.getMessage());
                    Logger3.log(0, "statPatchException");
                    if (CarrierTokenPatchListener.buildProjectPatchStat(bean, 7) != null) {
                        stats.attemptCount = 7;
                    }
                } finally {
                    // Deletes whichever temp files were created, on every path through the try,
                    // including the early returns.
                    if (oldFile != null) {
                        oldFile.delete();
                    }
                    if (patchFile != null) {
                        patchFile.delete();
                    }
                    if (newFile != null) {
                        newFile.delete();
                    }
                }
            }
        } else {
            // Reached when bean is null or diff_ver is not 1. Only a non-null bean can set outcome
            // 2.
            Logger3.error("\u4e0d\u652f\u6301\u7684diff\u7b97\u6cd5");
            Logger3.log(0, "statAlgorithmFail");
            if (CarrierTokenPatchListener.buildProjectPatchStat(bean, 2) != null && bean != null) {
                stats.attemptCount = 2;
            }
        }
        return null;
    }
}
