// Stands in for one record of a library's binary entry file (index, id, timestamp, header size and
// payload), and for navigation's NavBackStackEntryState (id, destination id, arguments and saved state).
package unnamed;

public class EntryRecord {
    public int index;
    public Object id;
    public long timestamp;
    public int headerSize;
    public byte[] payload;
    public int destinationId;
    public Object args;
    public Object savedState;
}
