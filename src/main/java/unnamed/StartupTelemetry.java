package unnamed;

/**
 * Where the app reports its start-up stages (AppLog.startupTelemetry, when a recorder is set);
 * diagnostics collects the reporting errors that were ignored.
 */
public abstract class StartupTelemetry {
    public final StringBuilder diagnostics = new StringBuilder();

    public abstract void report(String status, TelemetryEvent event);
}
