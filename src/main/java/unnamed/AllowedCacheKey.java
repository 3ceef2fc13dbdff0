/*
 * Immutable key pairing a user id with a millisecond timestamp. Equality and hashing cover both
 * fields, so two keys match only when both the user and the time are identical.
 */
package unnamed;

public final class AllowedCacheKey {
    public final long atMs;
    public final String userId;

    public AllowedCacheKey(String str, long j) {
        // A null user id throws here, which is what lets hashCode call userId.hashCode() without a
        // null check.
        str.getClass();
        this.userId = str;
        this.atMs = j;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllowedCacheKey)) {
            return false;
        }
        AllowedCacheKey allowedCacheKey = (AllowedCacheKey) obj;
        if (!StringUtils2.areEqual(this.userId, allowedCacheKey.userId)) {
            return false;
        }
        return this.atMs == allowedCacheKey.atMs;
    }

    @Override
    public int hashCode() {
        // Example: userId "a" (hash 97) with atMs 5 gives 97 * 31 + 5 = 3012.
        return Long.hashCode(this.atMs) + (this.userId.hashCode() * 31);
    }

    @Override
    public String toString() {
        String str = this.userId;
        long j = this.atMs;
        return "AllowedCache(userId=" + str + ", atMs=" + j + ")";
    }
}
