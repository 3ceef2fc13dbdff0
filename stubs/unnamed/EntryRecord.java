// Stands in for one record of a library's binary entry file: index, id, timestamp, header size and payload.
package unnamed;

public class EntryRecord {
    public int index;
    public long id;
    public long timestamp;
    public int headerSize;
    public byte[] payload;
}
