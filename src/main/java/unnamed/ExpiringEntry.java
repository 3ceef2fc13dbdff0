/*
 * ScheduledHeap entry that carries a mutable expiresAt time value.
 */
package unnamed;

public final class ExpiringEntry extends ScheduledHeap {

    public long expiresAt;
}
