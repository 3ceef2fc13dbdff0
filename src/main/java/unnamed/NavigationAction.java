package unnamed;

import cn.norvavio.ainote.navigation.About;
import cn.norvavio.ainote.navigation.Feedback;
import cn.norvavio.ainote.navigation.Home;
import cn.norvavio.ainote.navigation.Login;
import cn.norvavio.ainote.navigation.OpenSourceNotices;
import cn.norvavio.ainote.navigation.Profile;
import cn.norvavio.ainote.navigation.ReleaseNotes;
import cn.norvavio.ainote.navigation.ThemeMode;

import java.util.Iterator;
import kotlin.collections.ArrayDeque;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one fixed step chosen by `action`. Every case except 2 returns UnitResult.INSTANCE. Case 2
 * returns a fresh NoticeSettings instead.
 */
public final class NavigationAction implements Function0 {
    public final int action;
    public final SettingsNavigator navigator;

    public NavigationAction(SettingsNavigator settingsNavigator, int action) {
        this.action = action;
        this.navigator = settingsNavigator;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        boolean canGoBack = false;
        Unit unit = Unit.INSTANCE;
        SettingsNavigator settingsNavigator = this.navigator;
        switch (action) {
            case 0:
                settingsNavigator.navigate(new Login(false), new DispatchFunction2(8));
                return unit;
            case 1:
                BooleanState backState = settingsNavigator.canNavigateBack;
                // When the navigator is not attached, canNavigateBack is always set to false.
                if (settingsNavigator.attached) {
                    ArrayDeque backStack = settingsNavigator.controller.backStack;
                    // counts the entries that are not graph destinations
                    int count;
                    // Only entries whose destination is not a GraphDestination count, because
                    // graph entries are containers rather than screens.
                    if (backStack != null && backStack.isEmpty()) {
                        count = 0;
                    } else {
                        Iterator iterator = backStack.iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            // The pre-increment turns negative only after passing
                            // Integer.MAX_VALUE, so the overflow is reported instead of wrapping.
                            if (!(((BackStackEntry) iterator.next()).destination instanceof GraphDestination) && ++count < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    // More than one screen entry is needed, since the last one is the current
                    // screen. For example, [graph, A, B] counts 2 and allows back, while [graph,
                    // A] counts 1 and does not.
                    if (count > 1) {
                        canGoBack = true;
                    }
                }
                backState.set(canGoBack);
                return unit;
            case 2:
                return new NoticeSettings();
            case 3:
                settingsNavigator.navigate(new Home(true), new ElementFormatter(14));
                return unit;
            case 4:
                settingsNavigator.popBack();
                return unit;
            case 5:
                settingsNavigator.popBack();
                return unit;
            case 6:
                settingsNavigator.popBack();
                return unit;
            case 7:
                settingsNavigator.popBack();
                return unit;
            case 8:
                settingsNavigator.navigate(new Login(false), new ValueConverter(10));
                return unit;
            case 9:
                settingsNavigator.navigate(new Home(true), new ValueConverter(11));
                return unit;
            case 10:
                settingsNavigator.popBack();
                return unit;
            case 11:
                settingsNavigator.popBack();
                return unit;
            case 12:
                settingsNavigator.popBack();
                return unit;
            case 13:
                settingsNavigator.popBack();
                return unit;
            case 14:
                // Cases 14 to 20 open a settings sub-page through navigateSingle rather than
                // navigate.
                SettingsNavigator.navigateSingle(settingsNavigator, OpenSourceNotices.INSTANCE);
                return unit;
            case 15:
                settingsNavigator.popBack();
                return unit;
            case 16:
                SettingsNavigator.navigateSingle(settingsNavigator, ReleaseNotes.INSTANCE);
                return unit;
            case 17:
                SettingsNavigator.navigateSingle(settingsNavigator, Profile.INSTANCE);
                return unit;
            case 18:
                SettingsNavigator.navigateSingle(settingsNavigator, Feedback.INSTANCE);
                return unit;
            case 19:
                SettingsNavigator.navigateSingle(settingsNavigator, ThemeMode.INSTANCE);
                return unit;
            case 20:
                SettingsNavigator.navigateSingle(settingsNavigator, About.INSTANCE);
                return unit;
            // Any action outside 0 to 20 falls through to popBack, like the explicit back cases.
            default:
                settingsNavigator.popBack();
                return unit;
        }
    }
}
