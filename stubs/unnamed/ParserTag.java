package unnamed;

/**
 * Stand-in for the library interfaces behind StartupLogger's remaining overrides: the float
 * sentinel, the default (unspecified) value and the log configuration.
 */
public interface ParserTag {
    float getFloatSentinel();

    long getDefaultTimeout();

    LogConfig getLogConfig();
}
