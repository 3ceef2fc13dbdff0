/*
 * Turns a report directory into encrypted zip uploads on the IntentService worker thread. An
 * intent may first ask it to free disk space and rewrite one pending report. Unless told not to
 * upload, it then prunes expired or orphaned files and calls handleReportFileDir. That method
 * groups each .json file with same-named siblings whose suffixes are registered in
 * ApiTypeRegistry.byName, then encrypts, zips and uploads each group with a TokenHolder token,
 * deleting the group on success. handleReportFileDir sets handling while a pass runs and
 * onHandleIntent returns at once while it is set; lastCheckTime limits CHECK_UPLOAD intents to one
 * pass per 5 seconds.
 */
package cn.norvavio.apm.common.file;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.norvavio.apm.common.data.ApiTypeBean;
import cn.norvavio.apm.common.data.TokenInfo;
import cn.syvofen.support.base.utils.KFiles;
import cn.syvofen.support.base.utils.KNetwork;
import cn.syvofen.support.base.utils.KZip;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ApiTypeRegistry;
import unnamed.ApmFileReporter;
import unnamed.ApmUploader;
import unnamed.CallDispatcher;
import unnamed.FileCleaner;
import unnamed.FileCrypto;
import unnamed.FileDirs;
import unnamed.JsonFileFilter;
import unnamed.Logger3;
import unnamed.IssueReport;
import unnamed.ReportListener;
import unnamed.SortingComparator;
import unnamed.StringUtils2;
import unnamed.TokenHolder;

public class ReportFileUploadService extends IntentService {
    /**
     * Set when handleReportFileDir starts a pass. It is cleared on that method's early returns,
     * after a pass with a failed upload, and when no .json file remains.
     */
    public boolean handling = false;

    /**
     * Created in onCreate. It supplies the AES key and IV, the per-upload retry state and
     * uploadWithRetry.
     */
    public ApmUploader reportUploader;

    //此时间用来防止线程同时进行上传的检测任务
    public final AtomicLong lastCheckTime = new AtomicLong(0);


    public ReportFileUploadService() {
        super("ReportFileUploadService");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringUtils2.i("KApmCommon","ReportFileUploadService..........onCreate");
        reportUploader = new ApmUploader(getBaseContext());
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        StringUtils2.i("KApmCommon","ReportFileUploadService..........onHandleIntent");
        // The handling check comes first, so an intent seen while a pass is marked active is
        // dropped rather than handled later.
        if (handling || intent == null)
            return;
        String reportFilePath = intent.getStringExtra("REPORT_PATH");
        StringUtils2.i("KApmCommon","ReportFileUploadService.........." + reportFilePath);
        if (TextUtils.isEmpty(reportFilePath)) {
            StringUtils2.i("KApmCommon","ReportFileUploadService.....REPORT_PATH==null");
            return;
        }
        // REPORT_PATH names a directory: eviction and pruning list it, and handleReportFileDir
        // scans it for .json files. If it does not exist, nothing is evicted, pruned or uploaded.
        File file = new File(reportFilePath);
        if(!file.exists()){
            return;
        }

        boolean canUpload = true;
        // Eviction mode: the caller passes a report's JSON data in KEY_DATA and its log text in
        // KEY_LOG. Uploading stays off unless both are non-empty and eviction succeeds.
        if (intent.getBooleanExtra("IS_EVICT", false)) {
            //有可能传值无效
            String data = intent.getStringExtra("KEY_DATA");
            String description = intent.getStringExtra("KEY_LOG");
            canUpload = false;
            if(TextUtils.isEmpty(data) || TextUtils.isEmpty(description)){
                StringUtils2.w("KApmCommon", "handleSpaceNotEnough,but data or log is empty,ignore");
            }else{
                // KEY_ISSUE_TYPE selects the report writer below and defaults to 5. KEY_NEED_SIZE
                // is the number of bytes to free and defaults to 0.
                int issueType = intent.getIntExtra("KEY_ISSUE_TYPE", 5);
                long neededSpaceSize = intent.getLongExtra("KEY_NEED_SIZE", 0);
                StringUtils2.w("KApmCommon", "handleSpaceNotEnough issueType = " + issueType + " needSize = " + neededSpaceSize);
                boolean evictSuccess = false;
                // free at least the needed space by deleting files in sorted order
                if (!TextUtils.isEmpty(reportFilePath)) {
                    // At least 51200 bytes (50 KiB) are always freed, so a missing or tiny
                    // KEY_NEED_SIZE still clears real space.
                    if (neededSpaceSize < 51200L) {
                        neededSpaceSize = 51200L;
                    }
                    try {
                        File[] files = new File(reportFilePath).listFiles();
                        if (files != null && files.length >= 1) {
                            long totalSize = 0L;
                            for (File f : files) {
                                totalSize += f.length();
                            }
                            // Nothing is deleted unless the directory's entries together reach the
                            // needed size. Otherwise evictSuccess stays false and the passed data
                            // is not written.
                            if (totalSize >= neededSpaceSize) {
                                Arrays.sort(files, new SortingComparator(11));
                                long freedSize = 0L;
                                // Deletes in SortingComparator(11) order until the freed total
                                // strictly exceeds the need, checking after each deletion.
                                // Example: with a need of 51200 and three 30000-byte files, 30000
                                // after the first is not enough, 60000 after the second is, so one
                                // file is left.
                                for (File f : files) {
                                    freedSize += f.length();
                                    KFiles.deleteFile(f);
                                    if (freedSize > neededSpaceSize) {
                                        break;
                                    }
                                }
                                // Set once the loop ends, whatever KFiles.deleteFile returned for
                                // each file.
                                evictSuccess = true;
                            }
                        }
                    } catch (Exception e) {
                        Logger3.e("KApm.EvictFileHelper", "Evict File Fail: ", e);
                    }
                }
                if(evictSuccess){
                    // Gets the writer for issueType from the SparseArray held in
                    // FileDirs.reporter.data, writes the JSON data, then saves the log text with
                    // the writer's own format and file name. A missing writer skips the write but
                    // still allows uploading.
                    ApmFileReporter reportFileWriter = (ApmFileReporter) ((SparseArray) FileDirs.reporter.data).get(issueType);
                    StringUtils2.i("KApmCommon","evictSuccess reportFileWriter = " + reportFileWriter);
                    if(reportFileWriter != null){
                        reportFileWriter.writeJson(data);
                        reportFileWriter.saveFile(description,reportFileWriter.getFormat(),reportFileWriter.fileName);
                    }
                    canUpload = true;
                }else   {
                    canUpload = false;
                }
            }
        }

        // NO_UPLOAD is read after eviction, so a caller can free space and rewrite a report
        // without starting an upload pass.
        if(intent.getBooleanExtra("NO_UPLOAD", false)){
            StringUtils2.i("KApmCommon","ReportFileUploadService.....no upload just return");
            return;
        }

        if(canUpload){
            boolean checkUpload = intent.getBooleanExtra("CHECK_UPLOAD", false);
            long curTime = System.currentTimeMillis();
            //此时间用来防止线程同时进行上传的检测任务
            long tempTime = lastCheckTime.get();
            // Intents without CHECK_UPLOAD always go on. Check intents need at least 5000 ms since
            // lastCheckTime. Example: a last check at 10000 and now 13000 gives 3000 < 5000, so
            // the intent does nothing more.
            if((!checkUpload) || (curTime - tempTime >= 5000)){
                // Locks on the service instance for the pruning only. The upload pass below runs
                // after the lock is released.
                synchronized (this) {
                    //先清理超过30天的磁盘
                    if(!TextUtils.isEmpty(reportFilePath)){
                        try {
                            // The cutoff is now minus 30 calendar days, in milliseconds. Any
                            // listed file last modified before it is deleted without further
                            // checks.
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.DAY_OF_MONTH, -30);
                            long lastDate = cal.getTime().getTime();
                            StringUtils2.w("KApmCommon", "deleteOldFile dateByday "+ lastDate);

                            File reportFile = new File(reportFilePath);
                            if (reportFile.exists()) {
                                List<File> traceFiles = KFiles.listDirFiles(reportFile);
                                for(int i = 0; i < traceFiles.size(); i++){
                                    File tempFile = traceFiles.get(i);
                                    if(tempFile != null) {
                                        if (tempFile.lastModified() < lastDate) {
                                            tempFile.delete();
                                            StringUtils2.w("KApmCommon", "delete expired file " + tempFile.getName());
                                        }else{
                                            String fileName = tempFile.getName();
                                            String[] split = fileName.split("\\.");
                                            if(split.length < 1){
                                                tempFile.delete();
                                                StringUtils2.w("KApmCommon", "delete report file that without a dot" + tempFile.getName());
                                            }else{
                                                // A newer file is kept only if its last dot-suffix
                                                // is a key of ApiTypeRegistry.byName and its .json
                                                // sibling exists, or if its name ends with json.
                                                // Every other file is deleted here.
                                                String suffix = split[split.length-1];
                                                if(ApiTypeRegistry.byName.containsKey(suffix)){
                                                    File jsonFile = getJsonFile(tempFile);
                                                    if(!jsonFile.exists()){
                                                        tempFile.delete();
                                                        StringUtils2.w("KApmCommon", "delete report file that not have jsonFile " + tempFile.getName());
                                                    }
                                                }else if(!fileName.endsWith("json")){
                                                    tempFile.delete();
                                                    StringUtils2.w("KApmCommon", "delete temp file " + tempFile.getName());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            StringUtils2.e("KApmCommon", e.getMessage());
                        }
                    }
                }
                // Reached for every intent that passed the time gate, even when pruning threw,
                // because the exception is caught inside the lock.
                handleReportFileDir(file, checkUpload);
            }
        }
    }

    //jsonFile的后缀为json，其他的和jsonFile的名字一样只是后缀不同
    public static File getJsonFile(File file){
        // Builds the sibling .json path in the same directory from the name
        // KFiles.getFileNameNoExtension returns. It does not check that the file exists.
        return new File(file.getParent()+ File.separator+ KFiles.getFileNameNoExtension(file.getAbsolutePath()) +".json");
    }

    /**
     * Tries every group once, then calls itself again if no upload failed, so files that appeared
     * in the meantime are picked up. It stops when no .json file is found or any upload fails,
     * adding one level of recursion per fully successful pass.
     */
    public final void handleReportFileDir(File file, boolean checkUpload){
        handling = true;
        // A missing directory gives null and goes straight to the final branch, which clears
        // handling.
        final File[] jsonFiles = !file.exists() ? null : file.listFiles(new JsonFileFilter());
        //1.对一个文件上传
        if (jsonFiles != null && jsonFiles.length > 0) {
            // Without a network connection, or without CallDispatcher.instance and its cached
            // ReportListener, the pass ends before any file is touched, so the .json files wait
            // for a later intent.
            if(!KNetwork.isNetworkAvailable(getBaseContext())){
                handling = false;
                StringUtils2.w("KApmCommon","handleReportFileDir,but network is not available");
                return;
            }

            CallDispatcher apmReporter = CallDispatcher.instance;
            if(apmReporter == null) {
                handling = false;
                return;
            }
            ReportListener reportProvider = (ReportListener) apmReporter.cache;
            if(reportProvider == null) {
                handling = false;
                return;
            }

            boolean hasUploadFileFail = false;
            for (File jsonFile : jsonFiles) {
                String fileName = jsonFile.getName();
                // issueType comes from the part of the name before the first '-', looked up in
                // ApiTypeRegistry.byName. It stays -1 when the name has no '-' or the prefix is
                // not registered. Example: a name P-1.json with P registered yields P's issueType.
                int issueType = -1;
                if(!TextUtils.isEmpty(fileName)){
                    String[] split = fileName.split("-");
                    if(split.length >= 2){
                        String sep = split[0];
                        if(sep != null){
                            ApiTypeBean apiTypeBean = ApiTypeRegistry.byName.get(sep);
                            if(apiTypeBean != null){
                                issueType = apiTypeBean.issueType;
                            }
                        }
                    }
                }

                List<File> waitForUploadFiles = new ArrayList<>();

                StringUtils2.i("KApmCommon", "jsonFile:"+jsonFile.getAbsolutePath());
                waitForUploadFiles.add(jsonFile);
                List<File> matchFiles = null;

                //查找有没有相同名字只是后缀不同的文件
                HashMap issueTypes = ApiTypeRegistry.byName;
                // Checks one candidate per registered suffix: same directory and base name with
                // the extension replaced. Only existing files join the group, after the .json
                // file, which stays first.
                int siz = issueTypes.size();
                if(siz > 0){
                    matchFiles = new ArrayList<>(siz);
                    for(String suffix : (Set<String>) issueTypes.keySet()){
                        File matchFile = new File(jsonFile.getParent() + File.separator
                                + KFiles.getFileNameNoExtension(jsonFile.getAbsolutePath()) + "." + suffix);
                        if(matchFile.exists()){
                            matchFiles.add(matchFile);
                        }
                    }
                }

                if(matchFiles != null && !matchFiles.isEmpty()){
                    waitForUploadFiles.addAll(matchFiles);
                }

                // A .json file with no sibling is deleted without an upload and without a listener
                // event.
                if(waitForUploadFiles.size() == 1){
                    //如果上传文件只有一个，说明只有json文件
                    File tempFile = waitForUploadFiles.get(0);
                    if(tempFile != null){
                        tempFile.delete();
                    }
                    StringUtils2.w("KApmCommon", "have only jsonFile,ignore and delete it " );
                    continue;
                }

                // The key and IV are read for each group. If either is empty, no zip is built, the
                // group counts as failed and its files are kept.
                ApmUploader uploader = this.reportUploader;
                String iv = uploader.aesIv;
                String key = uploader.aesKey;
                File zipFile = null;
                // encrypt the json file as data.json and the others with an .aes suffix, then zip them
                buildZip:
                {
                    if (waitForUploadFiles.size() > 0) {
                        int count = waitForUploadFiles.size();
                        File firstFile = waitForUploadFiles.get(0);
                        String zipBasePath = firstFile.getParent() + File.separator
                                + KFiles.getFileNameNoExtension(firstFile.getAbsolutePath());
                        ArrayList<String> encryptedPaths = new ArrayList<>(count);
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(iv)) {
                            for (int i = 0; i < count; i++) {
                                File uploadFile = waitForUploadFiles.get(i);
                                if (uploadFile != null && uploadFile.exists()) {
                                    try {
                                        String encryptedPath;
                                        // The .json member is always encrypted to data.json in the
                                        // report directory, giving its copy a fixed name. Other
                                        // members get an .aes suffix next to the original.
                                        if (uploadFile.getName().endsWith(".json")) {
                                            encryptedPath = firstFile.getParent() + File.separator + "data.json";
                                        } else {
                                            encryptedPath = uploadFile.getAbsolutePath() + ".aes";
                                        }
                                        // A failed or throwing encryption abandons the whole
                                        // group: zipFile stays null and the group is counted as
                                        // failed.
                                        if (!FileCrypto.encryptFile(key, iv, uploadFile.getAbsolutePath(), encryptedPath)) {
                                            StringUtils2.i("KApmUpload", "encryptFile fail");
                                            break buildZip;
                                        }
                                        encryptedPaths.add(encryptedPath);
                                    } catch (Exception e) {
                                        StringUtils2.e("KApmUpload", e.toString());
                                        break buildZip;
                                    }
                                }
                            }
                            // The zip sits next to the .json file, with the same base name and a
                            // .zip suffix.
                            String zipPath = zipBasePath.concat(".zip");
                            try {
                                File zip = new File(zipPath);
                                boolean zipped = KZip.zipFiles(encryptedPaths, zipPath, null, null, true);
                                // The encrypted copies are removed right after zipping, whether or
                                // not it worked, and a failed zip is removed too.
                                FileCleaner.deleteFiles(encryptedPaths);
                                if (zipped) {
                                    zipFile = zip;
                                } else {
                                    StringUtils2.i("KApmUpload", "zip file fail");
                                    KFiles.deleteFile(zip);
                                }
                            } catch (Exception e) {
                                StringUtils2.i("KApmUpload", e.toString());
                                KFiles.deleteFile(zipPath);
                            }
                        }
                    }
                }

                boolean uploadFile = false;
                if (zipFile != null) {
                    StringUtils2.i("KApmUpload", "doUploadFile---zipFile:" + zipFile.getAbsolutePath());
                    // Resets the uploader's retry state before each group so retries from an
                    // earlier group do not carry over.
                    uploader.retryCount = 0;
                    uploader.tokenRefreshed = false;
                    uploader.refreshed = false;
                    // getToken is called with false for each group. A null reply or an empty token
                    // fails the group without an upload attempt.
                    TokenInfo tokenInfo = TokenHolder.manager.getToken(false);
                    if (tokenInfo == null || TextUtils.isEmpty(tokenInfo.token)) {
                        StringUtils2.e("KApmUpload", "doUploadFile token is empty");
                    } else {
                        try {
                            uploadFile = uploader.uploadWithRetry(zipFile, tokenInfo);
                        } catch (Exception e) {
                            StringUtils2.i("KApmUpload", "doUploadFile upload fail with exception = " + e);
                        }
                    }
                    // The zip is deleted whatever the result, so after a failure only the original
                    // files remain for a later pass.
                    zipFile.delete();
                }

                if (uploadFile) {
                    //上传成功
                    StringUtils2.i("KApmCommon", "uploadFile==true..........");
                    // On success every member of the group is deleted, and the listener gets an
                    // IssueReport(1) carrying this group's issueType and status 2.
                    for(File f : waitForUploadFiles){
                        boolean b = f.delete();
                        StringUtils2.i("KApmCommon", "deleteFiles---success:" + b);
                    }
                    IssueReport event = new IssueReport(1);
                    event.type = issueType;
                    event.status = 2;
                    reportProvider.onReportIssue(event);
                } else {
                    //上传失败
                    hasUploadFileFail = true;
                    // A failure does not stop the loop: the remaining groups are still tried, but
                    // the pass will not repeat.
                    StringUtils2.i("KApmCommon", "uploadFile==false..........");

                }
            }
            //2.上传成功后，递回自己
            if(checkUpload){
                // Only a pass that reached the loop records the check time, which then throttles
                // later CHECK_UPLOAD intents.
                lastCheckTime.set(System.currentTimeMillis());
            }
            // Ending after a failure keeps a failing group from being retried again and again by
            // the recursion. After a fully successful pass the directory is scanned again.
            if(hasUploadFileFail){
                handling = false;
                StringUtils2.i("KApmCommon", "hasUploadFileFail==true..........");
            }else{
                handleReportFileDir(file, checkUpload);
            }
        } else {
            handling = false;
            StringUtils2.i("KApmCommon","isHandleReportFileDir==false.. no json file find ");
        }
    }


}
