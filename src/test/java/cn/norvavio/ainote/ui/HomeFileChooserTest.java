package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CleanupAction;
import unnamed.FileChooserChromeClient;
import unnamed.FileChooserManager;

/** The home note page's file input: the page asks for files, the picker starts, the picked files go back to the page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFileChooserTest {
    private AppActivity activity;
    private WebView webView;
    private boolean answered;
    private Uri[] files;
    private final ValueCallback<Uri[]> pageCallback = value -> {
        files = value;
        answered = true;
    };

    /** Starts the app for a signed-in user with a note on the device (HomeRig), without waiting for the page to load. */
    @Before
    public void startHome() throws Exception {
        activity = HomeRig.startHome();
        webView = HomeRig.homeWebView(activity);
    }

    @After
    public void signOut() {
        HomeRig.signOut();
    }

    /** The page's file input as WebView hands it over: its accept types and mode; createIntent as WebView builds it. */
    private void chooseFiles(int mode, String... accept) {
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return mode; }
            public String[] getAcceptTypes() { return accept; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(accept[0]);
            }
        };
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, pageCallback, params));
    }

    /** Waits for the page's callback (the picked files are checked in the background). */
    private void awaitAnswer() throws Exception {
        for (int i = 0; i < 200 && !answered; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(answered);
    }

    @Test
    public void aPickedDocumentGoesToThePage() throws Exception {
        chooseFiles(WebChromeClient.FileChooserParams.MODE_OPEN, "application/pdf");
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("application/pdf", picker.intent.getType());
        Uri file = Uri.parse("content://com.example.docs/report.pdf");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
        awaitAnswer();
        assertArrayEquals(new Uri[] {file}, files);
    }

    @Test
    public void aCancelledPickerAnswersThePageWithNull() throws Exception {
        chooseFiles(WebChromeClient.FileChooserParams.MODE_OPEN, "application/pdf");
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        awaitAnswer();
        assertNull(files);
    }

    /** Images go through the photo picker; with multiple selection every picked image reaches the page. */
    @Test
    public void imagesArePickedWithThePhotoPicker() throws Exception {
        chooseFiles(WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE, "image/*");
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        Uri first = Uri.parse("content://media/picker/1");
        Uri second = Uri.parse("content://media/picker/2");
        ClipData clip = ClipData.newRawUri(null, first);
        clip.addItem(new ClipData.Item(second));
        Intent result = new Intent().setData(first);
        result.setClipData(clip);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        awaitAnswer();
        assertArrayEquals(new Uri[] {first, second}, files);
    }

    /** The chooser's way to the system settings (CleanupAction 1, what its dialog's settings button runs) opens this app's details there. */
    @Test
    public void theChoosersSettingsActionOpensTheAppDetails() {
        FileChooserManager manager = (FileChooserManager) ((FileChooserChromeClient) shadowOf(webView).getWebChromeClient()).host.secondary;
        new CleanupAction(manager, 1).invoke();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
