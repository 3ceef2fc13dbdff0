package unnamed;

import java.util.Objects;

/**
 * The parts of a user profile that the home page shows: compared by value.
 */
public final class UserProfileKey {
    public final String userId;
    public final String nickname;
    public final String avatarUrl;

    public UserProfileKey(String userId, String nickname, String avatarUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserProfileKey)) {
            return false;
        }
        UserProfileKey key = (UserProfileKey) other;
        return Objects.equals(userId, key.userId) && Objects.equals(nickname, key.nickname) && Objects.equals(avatarUrl, key.avatarUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, nickname, avatarUrl);
    }
}
