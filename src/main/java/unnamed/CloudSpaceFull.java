/*
 * Immutable access result carrying one redirect URL; two instances are equal, and hash alike,
 * exactly when their redirectUrl strings are equal.
 */
package unnamed;

public final class CloudSpaceFull implements AccessResult {
    public final String redirectUrl;

    public CloudSpaceFull(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof CloudSpaceFull) {
                if(this.redirectUrl.equals(((CloudSpaceFull)other).redirectUrl)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.redirectUrl.hashCode();
    }

    @Override
    public String toString() {
        // Renders as CloudSpaceFull(redirectUrl=…) with the stored value.
        return StringBuilderHelper.concat("CloudSpaceFull(redirectUrl=", this.redirectUrl, ")");
    }
}
