package cn.norvavio.ainote;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import cn.norvavio.ainote.ui.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.UiNode;

/**
 * The start command (mvn -q -ntp test -Dtest=StartApp): starts the app under Robolectric from
 * its launcher intent, as the home screen does, drives nothing, and prints what the first screen
 * shows, then its node tree.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        UiNode screen = ((ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getRoot();
        System.out.println("First screen: " + String.join(" | ", screen.texts()));
        System.out.print(screen.dump());
    }
}
