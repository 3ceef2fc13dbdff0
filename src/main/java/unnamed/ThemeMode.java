package unnamed;

import android.content.res.Configuration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The user's theme choice, stored under its key in the "theme_mode" preferences. nightMode is the
 * matching AppCompatDelegate night mode (follow system, no, yes).
 */
public enum ThemeMode {
    System("system", -1),
    Light("light", 1),
    Dark("dark", 2);

    public static final ThemeModeCompanion Companion = new ThemeModeCompanion();
    public static final List entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String key;
    public final int nightMode;

    ThemeMode(String key, int nightMode) {
        this.key = key;
        this.nightMode = nightMode;
    }

    /** The theme this mode shows under the given configuration; System follows its night bit. */
    public final AppTheme createState(Configuration configuration) {
        if (this == System) {
            return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? AppTheme.Dark : AppTheme.Light;
        }
        return this == Dark ? AppTheme.Dark : AppTheme.Light;
    }

    public final AppTheme toScheme(Configuration configuration) {
        return createState(configuration);
    }

    public final AppTheme resolve(Configuration configuration) {
        return createState(configuration);
    }
}
