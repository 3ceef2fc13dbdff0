package unnamed;

/**
 * Selected by kind. Kind 0 is the comb config store: the config manager, its request manager and
 * its file manager hold one to reach the "comb_config_all" and "comb_project_<id>" preferences.
 */
public final class Logger2 {
    public final int kind;

    public Logger2(int kind) {
        this.kind = kind;
    }

    public void warn(String message) {
        Logger3.warn("Logger2", message);
    }

    public void info(String message) {
        Logger3.info("Logger2", message);
    }

    public void log(String message) {

        Logger3.log(message);
    }
}
