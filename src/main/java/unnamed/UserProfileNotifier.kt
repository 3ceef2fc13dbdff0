package unnamed

import android.content.Context
import cn.norvavio.ainote.feature.account.profile.UserProfile
import kotlinx.serialization.json.Json

/** Keeps the current account profile and the list of account profiles in shared preferences, as JSON. */
object UserProfileNotifier {
    const val PREFS = "user_profile_cache"
    const val KEY_CURRENT = "current_profile"
    const val KEY_PROFILES = "all_users"

    @JvmField
    val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun saveCurrentProfile(context: Context, profile: UserProfile) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_CURRENT, json.encodeToString(UserProfile.serializer(), profile)).apply()
    }

    @JvmStatic
    fun saveProfiles(context: Context, profiles: List<UserProfile>) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_PROFILES, json.encodeToString(kotlinx.serialization.builtins.ListSerializer(UserProfile.serializer()), profiles)).apply()
    }

    /** The current account profile; an empty profile when none is stored. */
    @JvmStatic
    fun get(context: Context): UserProfile =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CURRENT, null)
            ?.let { json.decodeFromString(UserProfile.serializer(), it) } ?: UserProfile()

    /** Stores profile as the current account's. */
    @JvmStatic
    fun notifyCurrentUser(context: Context, profile: UserProfile) {
        saveCurrentProfile(context, profile)
    }

    /** Stores the accounts of the session. */
    @JvmStatic
    fun notifyUsers(context: Context, profiles: List<UserProfile>) {
        saveProfiles(context, profiles)
    }

    @JvmStatic
    fun saveCurrent(context: Context, profile: UserProfile) {
        saveCurrentProfile(context, profile)
    }

    @JvmStatic
    fun save(context: Context, profile: UserProfile) {
        saveCurrentProfile(context, profile)
    }

    @JvmStatic
    fun load(context: Context): UserProfile = get(context)

    @JvmStatic
    fun saveAll(context: Context, profiles: List<UserProfile>) {
        saveProfiles(context, profiles)
    }
}
