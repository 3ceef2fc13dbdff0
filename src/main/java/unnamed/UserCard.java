package unnamed;

/**
 * The user card the home screen shows after a login handoff: title resource, nickname, company
 * and avatar (a local file or a URL, or null).
 */
public final class UserCard {
    public final int titleRes;
    public final String nickname;
    public final String company;
    public final Object avatar;

    public UserCard(int titleRes, String nickname, String company, Object avatar) {
        this.titleRes = titleRes;
        this.nickname = nickname;
        this.company = company;
        this.avatar = avatar;
    }
}
