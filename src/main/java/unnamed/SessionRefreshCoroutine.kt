/*
 * Renews an expired session through the optional refresher. With forceRefresh it also saves a
 * session with a recomputed expiry and notifies.
 */
package unnamed

suspend fun Account.checkAndRefreshSession(forceRefresh: Boolean) {
    // A still-valid expiry returns early, so forceRefresh is ignored then.
    if (SessionUtils.isValid(session().getNextExpire())) return
    refresher?.apply {
        refresh(Identity.create(session().extractSid()))
    }
    if (forceRefresh) {
        val nextExpire = SessionUtils.getNextCookieExpire(session().getNextExpire())
        val fields = SessionKeys.createStrFields(
            nextExpire, nextExpire
        )
        val newSession = Account.createInfo(sid = session().getSid(), fields = fields)
        store.save(session = newSession)
        this.lastRefresh = newSession.nextExpire
        this.notify(UpdateReason.None)
    }
}
