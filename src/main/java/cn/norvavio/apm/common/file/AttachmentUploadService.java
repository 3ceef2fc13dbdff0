/*
 * Encrypts a list of attachment files, packs the encrypted copies into one zip named after an
 * attachment id, and uploads it through AttachmentUploader on the IntentService worker thread. The
 * uploader built in onCreate supplies the AES key and IV and the target directory. It also holds
 * retry state, which onHandleIntent resets before each upload. The zip is deleted after each
 * upload attempt, and the original attachment files are never touched.
 */
package cn.norvavio.apm.common.file;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import cn.norvavio.apm.common.data.TokenInfo;
import cn.syvofen.support.base.utils.KFiles;
import cn.syvofen.support.base.utils.KZip;

import java.io.File;
import java.util.ArrayList;

import unnamed.AttachmentUploader;
import unnamed.FileCleaner;
import unnamed.FileCrypto;
import unnamed.Logger3;
import unnamed.StringUtils2;
import unnamed.TokenHolder;

public class AttachmentUploadService extends IntentService {

    public AttachmentUploader uploader;

    public AttachmentUploadService() {
        super("AttachmentUploadService");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Created here so it exists before any intent is handled, because IntentService runs
        // onCreate before onHandleIntent.
        uploader = new AttachmentUploader(getBaseContext());
    }

    @Override
    public final void onHandleIntent(Intent intent) {

        StringUtils2.i("KApmCommon", "AttachmentUploadService..........onHandleIntent");
        if (intent == null){
            return;
        }
        String attachmentId = intent.getStringExtra("ATTACHMENT_ID");
        ArrayList<String> attachList = intent.getStringArrayListExtra("ATTACHMENT_LIST");
        StringUtils2.i("KApmCommon", "AttachmentUploadService...attachmentId " + attachmentId);
        // Both ATTACHMENT_ID and a non-empty ATTACHMENT_LIST are required. The id names the zip
        // and is also passed to the upload.
        if (TextUtils.isEmpty(attachmentId) || attachList == null || attachList.isEmpty()){
            StringUtils2.i("KApmCommon", "AttachmentUploadService param is empty");
            return;
        }
        AttachmentUploader uploader = this.uploader;
        String iv = uploader.aesIv;
        String key = uploader.aesKey;
        File zipFile = null;
        // encrypt every attachment and pack the encrypted copies into one zip
        buildZip:
        {
            if (attachList.size() > 0) {
                int count = attachList.size();
                // The zip goes into the uploader's attachmentDir as the attachment id plus .zip,
                // so two intents with the same id use the same path.
                String zipBasePath = uploader.attachmentDir.getAbsolutePath() + File.separator + attachmentId;
                ArrayList<String> encryptedPaths = new ArrayList<>(count);
                // With an empty key or IV nothing is encrypted or zipped. zipFile stays null and
                // the intent ends without an upload.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(iv)) {
                    for (int i = 0; i < count; i++) {
                        String path = attachList.get(i);
                        // Null or missing paths are skipped without a log entry. Each existing
                        // file is encrypted to its own path plus .aes, next to the original.
                        if (path != null && new File(path).exists()) {
                            try {
                                String encryptedPath = path + ".aes";
                                // One failed or throwing encryption abandons the whole attachment
                                // set: the labeled block is left, so no zip is built and nothing
                                // is uploaded.
                                if (!FileCrypto.encryptFile(key, iv, path, encryptedPath)) {
                                    StringUtils2.i("KApmUpload", "attachment encryptFile fail");
                                    break buildZip;
                                }
                                encryptedPaths.add(encryptedPath);
                            } catch (Exception e) {
                                StringUtils2.e("KApmUpload", e.toString());
                                break buildZip;
                            }
                        }
                    }
                    String zipPath = zipBasePath.concat(".zip");
                    try {
                        File file = new File(zipPath);
                        // The encrypted copies are deleted right after zipping, whether or not
                        // zipping worked, and a failed zip file is deleted as well.
                        boolean zipped = KZip.zipFiles(encryptedPaths, zipPath, null, null, true);
                        FileCleaner.deleteFiles(encryptedPaths);
                        if (zipped) {
                            zipFile = file;
                        } else {
                            StringUtils2.i("KApmUpload", "attachment zip file fail");
                            KFiles.deleteFile(file);
                        }
                    } catch (Exception e) {
                        StringUtils2.i("KApmUpload", e.toString());
                        KFiles.deleteFile(zipPath);
                    }
                }
            }
        }
        if (zipFile != null) {
            // Zips of 15728640 bytes (15 MiB) or more are deleted without an upload attempt.
            if (zipFile.length() < 15728640L) {
                StringUtils2.i("KApmUpload", "attachment doUploadFile---zipFile:" + zipFile.getAbsolutePath());
                // Resets the uploader's retry state so each attachment upload starts from zero
                // retries.
                uploader.retryCount = 0;
                uploader.tokenRefreshed = false;
                uploader.rateLimitRetried = false;
                // getToken is called with false. A null reply or an empty token skips the upload,
                // but the zip is still deleted below.
                TokenInfo tokenInfo = TokenHolder.manager.getToken(false);
                if (tokenInfo == null || TextUtils.isEmpty(tokenInfo.token)) {
                    StringUtils2.e("KApmUpload", "attachment doUploadFile token is empty");
                } else {
                    try {
                        // The upload result is not used. Success and failure both end with the zip
                        // being deleted, and nothing is retried from this method.
                        uploader.uploadWithRetry(zipFile, tokenInfo, attachmentId);
                    } catch (Exception e) {
                        StringUtils2.i("KApmUpload", "attachment doUploadFile upload fail with exception = " + e);
                    }
                }
                zipFile.delete();
            } else {
                Logger3.w("KApmUpload", "attachment uploadFile fail zipFile.length() size overload : " + zipFile.length());
                zipFile.delete();
            }
        }
    }
}
