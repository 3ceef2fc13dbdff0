/*
 * A singleton download state meaning idle, with INSTANCE as the shared value.
 */
package unnamed;

public final class IdleState extends DownloadState
{
    public static final IdleState INSTANCE;
    
    public IdleState() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        // Any IdleState equals any other, matching the constant hashCode, so a fresh instance
        // still compares equal to INSTANCE.
        if (this != o && !(o instanceof IdleState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1381642091;
    }
    
    @Override
    public String toString() {
        return "Idle";
    }
    
    static {
        INSTANCE = new IdleState();
    }
}
