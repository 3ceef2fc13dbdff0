// Stands in for emoji2's flatbuffer MetadataList: the root table of the emoji metadata.
package unnamed;

public class TableHolder extends TableBuffer {
    private static final int META_TAG = 0x6d657461; // 'meta'
    private static final int EMJI_TAG = 0x456d6a69; // 'Emji'

    /**
     * Finds the 'Emji' data of the font's OpenType 'meta' table and reads it as the root table of
     * a FlatBuffer (little-endian, starting with the root table's offset).
     */
    public static TableHolder read(java.nio.ByteBuffer font) throws java.io.IOException {
        java.nio.ByteBuffer buffer = font.duplicate().order(java.nio.ByteOrder.BIG_ENDIAN);
        int numTables = buffer.getShort(4) & 0xffff;
        int metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int record = 12 + i * 16;
            if (buffer.getInt(record) == META_TAG) {
                metaOffset = buffer.getInt(record + 8);
            }
        }
        if (metaOffset < 0) {
            throw new java.io.IOException("Cannot read metadata.");
        }
        int dataMaps = buffer.getInt(metaOffset + 12);
        for (int i = 0; i < dataMaps; i++) {
            int map = metaOffset + 16 + i * 12;
            if (buffer.getInt(map) == EMJI_TAG) {
                int start = metaOffset + buffer.getInt(map + 4);
                TableHolder table = new TableHolder();
                table.buffer = buffer.duplicate().order(java.nio.ByteOrder.LITTLE_ENDIAN);
                table.position = start + table.buffer.getInt(start);
                table.vtableStart = table.position - table.buffer.getInt(table.position);
                table.vtableSize = table.buffer.getShort(table.vtableStart);
                return table;
            }
        }
        throw new java.io.IOException("Cannot read metadata.");
    }
}
