package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.NotesService;
import stubserver.StubServer;

/** The cloud-space check the app makes before opening notes, against the notes server. */
@RunWith(RobolectricTestRunner.class)
public class CloudSpaceCheckTest {
    private CloudSpaceChecker checker;

    @Before
    public void pointAtServer() {
        StubServer server = StubServer.get();
        NotesService.install(server);
        NotesService.reset();
        System.setProperty("ainote.access.check.url", server.url() + NotesService.ACCESS_CHECK);
        AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();
        AppRig.consent(app);
        online(app);
        checker = (CloudSpaceChecker) ((AppComponentImpl) EntryPointResolver.resolve(AppComponentImpl.class, app)).cloudSpaceCheckerProvider.get();
    }

    /** The device on a network that reaches the internet. */
    public static void online(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    @After
    public void clearHost() {
        System.clearProperty("ainote.access.check.url");
    }

    private AccessResult check() throws InterruptedException {
        return (AccessResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> checker.checkAccess(cont));
    }

    /** A note of the given size stored on the notes server. */
    public static void storeNote(int bytes) throws Exception {
        Request request = new Request.Builder().url(StubServer.get().url() + NotesService.NOTES)
                .post(RequestBody.create(new byte[bytes], MediaType.get("text/plain"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }

    @Test
    public void fullSpaceIsReportedWithItsUpgradePage() throws Exception {
        assertSame(AccessCheckAllowed.INSTANCE, check());
        NotesService.setQuota(0);
        assertEquals(new CloudSpaceFull(StubServer.get().url() + NotesService.UPGRADE), check());
    }

    @Test
    public void spaceIsFullOnceUsedReachesQuota() throws Exception {
        NotesService.setQuota(10);
        storeNote(9);
        assertSame(AccessCheckAllowed.INSTANCE, check());
        storeNote(1);
        assertEquals(CloudSpaceFull.class, check().getClass());
    }
}
