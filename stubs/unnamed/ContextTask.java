package unnamed;

import android.content.Context;

/**
 * Stand-in for appcompat's locale storage tasks and profileinstaller's delayed write, by kind:
 * 0 hands the stored app locales to the system once it has none (API 33+), 1 stores the requested
 * app locales, 3 writes the baseline profile (none ships here, so nothing is written).
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Object localeManager = context.getSystemService("locale");
            if (localeManager != null && LocaleManagerApi33.getApplicationLocales(localeManager).isEmpty()) {
                LocaleManagerApi33.setApplicationLocales(localeManager, LocaleListApi24.forLanguageTags(CancelUtil.readStoredLocales(context)));
            }
        } else if (kind == 1) {
            Locales requested = DelegateManager.requestedLocales;
            DelegateManager.appLocales = requested;
            CancelUtil.storeLocales(context, requested.impl.localeList.toLanguageTags());
        }
    }
}
