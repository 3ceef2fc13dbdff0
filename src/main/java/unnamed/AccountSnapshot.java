package unnamed;

import cn.norvavio.ainote.feature.account.profile.UserProfile;

import java.util.List;
import java.util.Objects;

/**
 * The current account and the known account profiles, taken together.
 */
public final class AccountSnapshot {
    private final UserProfile current;
    private final List<UserProfile> profiles;

    public AccountSnapshot(UserProfile current, List<UserProfile> profiles) {
        this.current = current;
        this.profiles = profiles;
    }

    public UserProfile getCurrent() {
        return current;
    }

    public List<UserProfile> getProfiles() {
        return profiles;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AccountSnapshot other && Objects.equals(current, other.current) && Objects.equals(profiles, other.profiles);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(current) * 31 + Objects.hashCode(profiles);
    }

    @Override
    public String toString() {
        return "AccountSnapshot(current=" + current + ", profiles=" + profiles + ")";
    }
}
