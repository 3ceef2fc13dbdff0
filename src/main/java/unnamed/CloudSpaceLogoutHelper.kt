package unnamed

import kotlin.coroutines.cancellation.CancellationException

internal class CloudSpaceLogoutHelper(
    private val session: CurrentUserProvider,
    private val repository: CloudSpaceConfig,
    private val remote: LogoutClient
) {
    /**
     * Every throwable except cancellation is logged and turned into CloudLogoutFailed; cancellation
     * is rethrown to the caller.
     */
    suspend fun logout(): CloudLogoutResult = try {
        if (repository.isEnabled()) {
            loadAccountStatus()
        } else {
            CloudLogoutDisabled
        }
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        Logger3.error("CloudSpaceLogout", "logout current account failed unexpectedly", t)
        CloudLogoutFailed
    }

    suspend fun loadAccountStatus(): CloudLogoutResult {
        val beforeUserId = session.currentUserId()
        // With a blank current id no logout request is sent and the result is Skipped.
        if (beforeUserId.isBlank()) return CloudLogoutSkipped

        // If another account became current in the meantime, report it instead of logging out
        val afterUserId = (remote.userIdProvider as CurrentUserProvider).currentUserId()
        val latestResult = if (afterUserId.length > 0 && afterUserId != beforeUserId) {
            AccountSwitched(afterUserId)
        } else {
            remote.requestLogout()
        }
        // A switched account reports Skipped rather than Failed, since nothing was logged out.
        return when (latestResult) {
            is LogoutSuccess -> CloudLogoutSucceeded
            is AccountSwitched -> CloudLogoutSkipped
            LogoutCanceled -> CloudLogoutCanceled
            is LogoutError -> CloudLogoutFailed
        }
    }
}
