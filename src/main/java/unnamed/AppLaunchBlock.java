/*
 * Captures an app-launch request and runs it when invoked as a one-argument function. The argument
 * must be a Lease. invoke hands the stored context, ResolveInfo, flag, action and timeout to the
 * shared launcher held in ColorUtils, closes the lease once that call returns, and yields Unit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppLaunchBlock implements Function1 {
    public final ResolveInfo resolveInfo;
    public final boolean useDefault;
    public final String action;
    public final long timeoutMillis;
    public final Context context;

    public AppLaunchBlock(Context context,
                          ResolveInfo resolveInfo,
                          boolean useDefault,
                          String action,
                          long timeoutMillis) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.useDefault = useDefault;
        this.action = action;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object obj) {
        Lease lease = (Lease) obj;
        AppLauncher launcher = ColorUtils.launcher;
        Boolean useDefault = this.useDefault;
        // The stored millisecond count is wrapped in a TimeoutValue, which is the form the
        // launcher takes.
        TimeoutValue timeout = new TimeoutValue(this.timeoutMillis);
        launcher.launch(this.context, this.resolveInfo, useDefault, this.action, timeout);
        // The lease stays open for the whole launch call and is closed only after it returns.
        lease.close();
        return Unit.INSTANCE;
    }
}
