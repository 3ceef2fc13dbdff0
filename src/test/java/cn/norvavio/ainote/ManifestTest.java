package cn.norvavio.ainote;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The Application class joins the build with the start chain; until then a plain Application hosts the test.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ManifestTest {
    @Test
    public void launcherAndShareTargetsAndPinnedIds() {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        Intent launcher = pm.getLaunchIntentForPackage(context.getPackageName());
        assertEquals("cn.norvavio.ainote.ui.AppActivity", launcher.getComponent().getClassName());
        ResolveInfo share = pm.resolveActivity(new Intent(Intent.ACTION_SEND).setType("text/plain"), 0);
        assertEquals("cn.norvavio.ainote.feature.shareimport.ShareImportActivity", share.activityInfo.name);
        assertEquals(context.getString(R.string.keep_alive_channel_name), context.getString(2131755457));
    }
}
