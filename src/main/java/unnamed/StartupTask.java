package unnamed;

import cn.norvavio.ainote.R;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.comb.setting.BaseSetting;

import java.io.File;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One start-up step of the Application, by kind: 0 the log set-up, 1 the APM and remote config
 * set-up, 2 the launcher shortcuts, 3 the login SDK set-up.
 */
public final class StartupTask implements Function0 {
    public final Application application;
    public final int kind;

    public StartupTask(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The file log resolves its directories with this context; the flag lets
                // completeInit apply the log configuration.
                AppUiUtils.applicationContext = this.application;
                RequestFlags.isStarted.set(true);
                break;
            case 1:
                // Configures the APM components, then builds and initialises the reporter, once
                // per process.
                if (ApmInitializer.installed.compareAndSet(false, true)) {
                    ComponentRegistry registry = new ComponentRegistry(this.application);
                    new SwitchTask(5, registry, this.application).invoke();
                    new SwitchProvider(2, registry).invoke();
                    // The remote config filters by the APM's app and device values; its hosts and
                    // project are settings of the installation.
                    SettingsManager.INSTANCE.baseSetting = new BaseSetting.Builder().setHostUrl(System.getProperty("comb.host"))
                            .setHostCDNUrl(System.getProperty("comb.cdn.host")).setFilterMapManager((ApmInitializer) registry.serviceHelper).build();
                    ConfigManager.instance = new ConfigManager();
                    ConfigManager.instance.init(this.application, Integer.getInteger("comb.project", 0), new File(this.application.getFilesDir(), "comb").getPath());
                }
                break;
            case 2:
                run();
                break;
            default:
                AppComponentImpl component = (AppComponentImpl) EntryPointResolver.resolve(AINoteApplication.StartupHook.class, this.application);
                ((LoginSdkInitializer) component.loginSdkInitializerProvider.get()).initSdk(this.application);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Publishes the launcher shortcuts. Each shortcut's id is its route's action, the id that
     * AppActivity reports as used.
     */
    public final void run() {
        ShortcutManager shortcutManager = this.application.getSystemService(ShortcutManager.class);
        if (shortcutManager == null) {
            return;
        }
        shortcutManager.setDynamicShortcuts(Arrays.asList(
                shortcut(StartupRoute.NEW_NOTE, R.string.shortcut_new_note, R.drawable.ic_tile_new_note),
                shortcut(StartupRoute.NEW_RECORDING, R.string.shortcut_recording, R.drawable.ic_tile_recording)));
    }

    public final ShortcutInfo shortcut(StartupRoute route, int labelId, int iconId) {
        Intent intent = new Intent(this.application, AppActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .putExtra("shortcut_action", route.action)
                .setFlags(335544320);
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(this.application, route.action)
                .setShortLabel(this.application.getString(labelId))
                .setIcon(Icon.createWithResource(this.application, iconId))
                .setIntent(intent);
        if (Build.VERSION.SDK_INT >= 30) {
            GraphicsApiHelper.disableLongLived(builder);
        }
        return builder.build();
    }
}
