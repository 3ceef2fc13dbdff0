package cn.norvavio.ainote.feature.shareimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import cn.norvavio.ainote.ui.AppActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppHelpers;
import unnamed.PendingShareStore;
import unnamed.ShareImportItem;
import unnamed.ShareImportRequest;
import unnamed.StorageDir;

@RunWith(RobolectricTestRunner.class)
public class ShareImportActivityTest {

    public static Uri shared(String name, String content) {
        Uri uri = Uri.parse("content://other.app/files/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content.getBytes()));
        return uri;
    }

    /** Runs the share sheet's intent until the share page finishes (or a couple of seconds have passed). */
    public static ShareImportActivity runShare(Intent intent) throws InterruptedException {
        ShareImportActivity activity = Robolectric.buildActivity(ShareImportActivity.class, intent).create().get();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** Runs the share sheet's intent and returns the request the store then holds. */
    private static ShareImportRequest share(Intent intent) throws Exception {
        ShareImportActivity activity = runShare(intent);
        assertTrue(activity.isFinishing());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("extra_from_share_import", false));
        PendingShareStore store = StorageDir.getPendingShareStore(activity);
        return AppHelpers.parseShareRequest(FilesKt.readText(store.pendingFile(activity.requestId), Charsets.UTF_8));
    }

    @Test
    public void sharedTextIsStoredAndTheAppOpened() throws Exception {
        ShareImportRequest request = share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "meeting at 10"));

        assertEquals("android_share", request.source);
        assertTrue(request.openAfterSave);
        ShareImportItem item = (ShareImportItem) request.items.get(0);
        assertEquals(1, request.items.size());
        assertEquals("text", item.kind);
        assertEquals("meeting at 10", item.text);
    }

    @Test
    public void oneSharedFileIsCopiedIntoTheStore() throws Exception {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, shared("report.pdf", "%PDF"));
        ShareImportItem item = (ShareImportItem) share(intent).items.get(0);

        assertEquals("report.pdf", item.fileName);
        assertEquals("pdf", item.ext);
        assertEquals("application/pdf", item.mime);
        assertEquals("%PDF", FilesKt.readText(new File(item.localPath), Charsets.UTF_8));
    }

    @Test
    public void severalSharedFilesAreAllCopied() throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(shared("a.jpg", "A"));
        uris.add(shared("b.jpg", "B"));
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        ShareImportRequest request = share(intent);

        assertEquals(2, request.items.size());
        ShareImportItem second = (ShareImportItem) request.items.get(1);
        assertEquals("image", second.kind);
        assertEquals("B", FilesKt.readText(new File(second.localPath), Charsets.UTF_8));
    }
}
