package unnamed;

import java.util.List;

/**
 * The addresses to try for a host, the host first.
 */
public final class AddressList {
    public String host;
    public List<String> addresses;
    public List<String> backups;
}
