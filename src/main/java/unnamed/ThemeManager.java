/*
 * Holds the app-wide theme mode and theme in two state flows, both starting at Light and exposed
 * read-only through asStateFlow. Theme changes are pushed to each WebView registered with
 * WebViewBridge. appContext must be set before getConfiguration2 is called with any mode other
 * than System.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.Set;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class ThemeManager {
    public static SharedPreferences prefs;
    public static Context appContext;

    // 主题状态
    public static final MutableStateFlow themeModeState;
    public static final MutableStateFlow themeState;
    
    // 主题流
    public static final StateFlow themeModeFlow;
    public static final StateFlow themeFlow;

    /**
     * System reads the device-wide configuration from Resources.getSystem(). Every other mode
     * reads the application context's configuration, and that path throws if appContext is still
     * unset.
     */
    public static Configuration getConfiguration2(ThemeMode themeMode) {
        if (themeMode == ThemeMode.System) {
            Configuration systemConfig = Resources.getSystem().getConfiguration();
            systemConfig.getClass();
            return systemConfig;
        } else {
            Context context = appContext;
            if (context == null) {
                StringUtils2.throwUninitialized("applicationContext");
                throw null;
            }

            Configuration config = context.getResources().getConfiguration();
            config.getClass();
            return config;
        }
    }

    public static void applyTheme(AppTheme theme) {
        MutableStateFlow state = themeState;
        // The comparison is by reference and made before the write. A repeated theme still sets
        // the flow but sends no script.
        boolean changed = state.getValue() != theme;
        state.getClass();
        state.setValue(theme);
        if (changed) {
            Iterable snapshot;
            // Bridge keys are copied under WebViewBridge.lock. Scripts are then posted outside the
            // lock, and later registry changes do not affect this loop.
            synchronized (WebViewBridge.lock) {
                Set keys = WebViewBridge.bridges.keySet();
                keys.getClass();
                snapshot = (Iterable) CollectionUtils.toList((Iterable) keys);
            }

            Iterable views = snapshot;
            // The && guard makes a page without the dispatch function evaluate to false instead of
            // throwing. The theme's key is passed as a quoted string argument.
            String script = StringBuilderHelper.concat("window.__AI_NOTE_THEME_DISPATCH__ && window.__AI_NOTE_THEME_DISPATCH__('", theme.key, "')");
            Iterator iterator = views.iterator();

            while (iterator.hasNext()) {
                WebView view = (WebView) iterator.next();
                view.getClass();
                ThemeUiKt.postToWebView(view, script);
            }
        }

    }

    static {
        themeModeState = ArrayUtils.createState(ThemeMode.Light);
        themeState = ArrayUtils.createState(AppTheme.Light);
        themeModeFlow = FlowKt.asStateFlow(themeModeState);
        themeFlow = FlowKt.asStateFlow(themeState);
    }
}
