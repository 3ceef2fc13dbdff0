package unnamed;

import cn.norvavio.ainote.feature.account.profile.UserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The current account's profile and the session's account profiles, resolved together
 * (AccountProfileCoordinator.refreshProfile).
 */
public final class AccountSnapshot {
    public final UserProfile profile;
    public final ArrayList<UserProfile> profiles;

    public AccountSnapshot(UserProfile profile, List<UserProfile> profiles) {
        this.profile = profile;
        this.profiles = new ArrayList<>(profiles);
    }

    public UserProfile getCurrent() {
        return profile;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AccountSnapshot other && Objects.equals(profile, other.profile) && Objects.equals(profiles, other.profiles);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(profile) * 31 + Objects.hashCode(profiles);
    }

    @Override
    public String toString() {
        return "AccountSnapshot(current=" + profile + ", profiles=" + profiles + ")";
    }
}
