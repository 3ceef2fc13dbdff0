package unnamed;

/**
 * Fetches the carrier phone number again after a failed attempt.
 */
public final class PhoneInfoRetry implements Runnable {
    public final int attemptCount;

    public PhoneInfoRetry(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    @Override
    public void run() {
        CarrierPhoneCache.fetch(attemptCount + 1);
    }
}
