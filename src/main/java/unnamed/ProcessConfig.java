package unnamed;

/**
 * The process config registered under "kd_process_config"; it carries no settings of its own.
 */
public final class ProcessConfig {
}
