package unnamed

/** The accounts picked on the login's account list (AccountLoginTask): their ids, the first, how many are signed in already. */
class PickedAccounts(val selected: String, val primary: String?, val loggedInCount: Int, val stateTag: Any?)

/** Every picked account is signed in already. */
object AllSelected

/** count of the picked accounts are signed in already. */
class SomeSelected(val count: Int)
