/*
 * Turns content URIs chosen for feedback into local copies and runs picker work on a background
 * executor. copyAttachments skips the first offset URIs and copies each remaining one into a temp
 * file under the cache's feedback_attachments directory, computing its MD5 and byte count along
 * the way. It returns one FeedbackAttachment per copied URI. dispatchPickerTask hands a
 * BridgeRunnable to the executor and only logs when submission throws. The context holder supplies
 * both the ContentResolver and the cache directory.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import kotlin.Result.Failure;
import kotlin.Unit;

// 负责处理反馈(Feedback)附件：把选中的文件复制到缓存目录，并在线程池中执行选择任务。
public final class FeedbackAttachmentLoader {

    // 运行后台任务的线程池
    public final java.util.concurrent.ExecutorService executor;

    public final Handler handler;

    // 包含应用 Context 的持有者，用于访问 ContentResolver 和缓存目录
    public final AppContextHolder contextHolder;

    public final AttachmentStore attachmentStore;

    // 接受所有类型文件的 MIME 通配符
    public static final String[] ALL_MIME_TYPES = {"*/*"};

    public volatile PickerService pickerCallback;

    public FeedbackAttachmentLoader(ExecutorService executor, Handler handler, AppContextHolder contextHolder, AttachmentStore attachmentStore) {
        this.executor = executor;
        this.handler = handler;
        this.contextHolder = contextHolder;
        this.attachmentStore = attachmentStore;
    }

    // 把选中的文件逐个复制到缓存目录下的临时文件，并计算 MD5，封装为 FeedbackAttachment 列表返回。
    public final ArrayList copyAttachments(List uris, int offset) throws IOException, NoSuchAlgorithmException {
        // With four URIs and offset 1, only the last three are copied. The list is presized to the
        // remaining count when that is a collection, and to 10 otherwise.
        Iterable selected = CollectionUtils.drop(uris, offset);
        ArrayList attachments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (Uri uri : (Iterable<Uri>) selected) {
            Context context = this.contextHolder.context;
            File directory = new File(context.getCacheDir(), "feedback_attachments");
            // mkdirs runs for each URI, so the directory exists before createTempFile below.
            directory.mkdirs();
            String[] projection = {"_display_name"};

            // 查询显示名称；查询失败时按没有名称处理
            String displayName;
            // try-with-resources skips a null cursor. Any exception from the query or from reading
            // the column leaves displayName null instead of aborting the copy.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                displayName = null;
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("_display_name");
                    if (columnIndex >= 0) {
                        displayName = cursor.getString(columnIndex);
                    }
                }
            } catch (Throwable e) {
                displayName = null;
            }
            if (displayName == null) {
                displayName = "";
            }
            // A missing or blank name becomes attachment.bin, which also leads to the bin
            // extension below.
            if (StringExtensions.isBlank(displayName)) {
                displayName = "attachment.bin";
            }

            // 扩展名只保留字母和数字
            String extension = StringExtensions.substringAfterLast('.', displayName, "").toLowerCase(Locale.US);
            StringBuilder builder = new StringBuilder();
            // For a name like Report.Final.P-D F, the extension text p-d f is filtered to pdf and
            // the temp file ends in .pdf. An extension with no letters or digits falls back to
            // .bin.
            for (int index = 0; index < extension.length(); index++) {
                char c = extension.charAt(index);
                if (Character.isLetterOrDigit(c)) {
                    builder.append(c);
                }
            }
            String safeExtension = builder.toString();
            // createTempFile creates a new file with a generated name starting with feedback_, so
            // two attachments with the same display name get separate files.
            File tempFile = File.createTempFile("feedback_", StringExtensions.isBlank(safeExtension) ? ".bin" : ".".concat(safeExtension), directory);

            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream input = context.getContentResolver().openInputStream(uri);
            if (input == null) {
                Errors.fail("cannot open selected file");
                return null;
            }
            long size;
            // 复制文件内容，同时计算 MD5 和文件大小
            try (InputStream source = input; FileOutputStream output = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[8192];
                size = 0L;
                while (true) {
                    int read = source.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    digest.update(buffer, 0, read);
                    output.write(buffer, 0, read);
                    size += (long) read;
                }
            }
            String absolutePath = tempFile.getAbsolutePath();
            String md5 = ByteArrays.joinToString(digest.digest(), new ByteFormatter(4));
            // The resolver's MIME type is used first. Failing that, the type is looked up from the
            // temp file's lowercased extension, and application/octet-stream is the last resort,
            // so type is never null here.
            String type = context.getContentResolver().getType(uri);
            if (type == null) {
                String fileExtension = kotlin.io.FilesKt.getExtension(tempFile).toLowerCase(Locale.US);
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                if (type == null) {
                    type = "application/octet-stream";
                }
            }
            attachments.add(new FeedbackAttachment(size, absolutePath, md5, displayName, type));
        }
        return attachments;
    }

    // 把选择任务提交到线程池；提交被拒绝时只记录日志。
    public final void dispatchPickerTask(String taskName, kotlin.jvm.functions.Function0 businessLogic) {
        Object result;
        try {
            // execute can throw, for example RejectedExecutionException from a shut-down executor.
            // The throwable is caught and wrapped in a Result failure instead of being propagated.
            this.executor.execute(new BridgeRunnable(businessLogic, this, taskName, 6));
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new Failure(e);
        }

        // The caught throwable is logged and the method returns normally.
        Throwable failure = ResultUnwrapper.exceptionOrNull(result);
        if (failure != null) {
            Logger3.error("FeedbackWpsBridge", "picker bridge executor rejected", failure);
        }
    }
}
