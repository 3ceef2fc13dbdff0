package unnamed;

/**
 * DnsPool subclass that adds nothing of its own and is shared through INSTANCE.
 */
public final class EmptyConfig extends DnsPool {
    public static final EmptyConfig INSTANCE = new EmptyConfig();
}
