package cn.norvavio.ainote;

import cn.norvavio.ainote.ui.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        AppActivity activity = AppRig.start(AppRig.launcher());
        UiNode screen = AppRig.root(activity);
        System.out.println("First screen: " + String.join(" | ", screen.texts()));
        System.out.print(screen.dump());
    }
}
