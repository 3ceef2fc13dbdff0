/*
 * Immutable value pair of nickname and avatar URL with equality over both fields. hashCode is
 * avatarUrl's hash plus 31 times nickname's hash, which agrees with equals. Both fields must be
 * non-null for equals and hashCode to work.
 */
package unnamed;

public final class LoginProfile {

    public final String nickname;
    public final String avatarUrl;

    public LoginProfile(String nickname, String avatarUrl) {
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public final String toString() {
        return LogHelper.concat("CurrentLoginProfile(nickname=", nickname, ", avatarUrl=", avatarUrl, ")");
    }

    @Override
    public final int hashCode() {
        return avatarUrl.hashCode() + (nickname.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginProfile)) {
            return false;
        }
        LoginProfile that = (LoginProfile) other;
        return nickname.equals(that.nickname) && avatarUrl.equals(that.avatarUrl);
    }
}
