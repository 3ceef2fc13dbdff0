package unnamed;

/**
 * The cache config registered under "kd_cache_config"; it carries no settings of its own.
 */
public final class CacheConfig {
}
