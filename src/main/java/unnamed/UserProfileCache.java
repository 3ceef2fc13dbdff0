package unnamed;

/**
 * The user profile cache kept in the "user_profile_cache" preferences.
 */
public final class UserProfileCache {
    public static final CacheState state = new CacheState("user_profile_cache");
}
