package unnamed;

/**
 * Loading state of the home screen that shows a user card.
 */
public final class UserCardState {
    public final UserCard card;

    public UserCardState(UserCard card) {
        this.card = card;
    }
}
