package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;

import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppRestartActivityTest {

    /** Turns the activity's System.exit into an exception the test can see. */
    static final class ExitTrap extends SecurityManager {
        @Override public void checkPermission(Permission perm) { }
        @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
    }

    @After
    public void releaseExit() {
        System.setSecurityManager(null);
    }

    @Test
    public void restartKillsTheOldProcessAndStartsTheAppInAFreshTask() {
        int oldPid = Process.myPid() + 1;
        Intent intent = new Intent().putExtra("cn.norvavio.ainote.restart.MAIN_PROCESS_PID", oldPid);
        System.setSecurityManager(new ExitTrap());
        try {
            Robolectric.buildActivity(AppRestartActivity.class, intent).create();
            fail("the restart process must exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        }
        System.setSecurityManager(null);

        assertTrue(ShadowProcess.wasKilled(oldPid));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }
}
