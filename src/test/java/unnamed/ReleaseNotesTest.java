package unnamed;

import static org.junit.Assert.assertEquals;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.feature.changelog.ChangelogEntry;

import java.net.ServerSocket;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.UpdateService;

/** The release notes, read from the release server and kept for when it can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseNotesTest {

    @After
    public void clearHost() {
        System.clearProperty("ainote.changelog.history.url");
    }

    @Test
    public void releaseNotesAreReadThenServedFromCacheWithTheServerDown() throws Exception {
        StubServer server = StubServer.get();
        UpdateService.install(server);
        UpdateService.reset();
        UpdateService.publish("1.10.0", "1.0.0", "voice notes", "2025-03-01", new byte[0]);
        UpdateService.publish("1.11.0", "1.0.0", "dark theme", "2025-05-01", new byte[0]);
        AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();
        AppRig.consent(app);
        ChangelogRepository repository = (ChangelogRepository) ((AppComponentImpl) EntryPointResolver.resolve(AppComponentImpl.class, app)).changelogRepositoryProvider.get();

        System.setProperty("ainote.changelog.history.url", server.url() + UpdateService.HISTORY);
        List<ChangelogEntry> read = repository.loadReleaseNotes();
        assertEquals("1.11.0", read.get(0).getVersion());
        assertEquals("voice notes", read.get(1).getReleaseDesc());

        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ainote.changelog.history.url", "http://127.0.0.1:" + closed.getLocalPort() + UpdateService.HISTORY);
        }
        assertEquals(read, repository.loadReleaseNotes());
    }
}
