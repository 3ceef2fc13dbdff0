/*
 * Encodes HTTP/2 header lists in the HPACK format into an okio Buffer. For each header,
 * writeHeaders picks a full index, a name index or a literal, looking in the static table first
 * and then in the dynamic table; writeInteger and writeString produce the prefix-coded integers
 * and the plain or Huffman-coded strings. Headers sent with incremental indexing are added through
 * insertEntry, which evicts the oldest entries through evictToSize to stay within
 * maxDynamicTableSize. The dynamic table array fills from its end toward index 0, so headIndex,
 * entryCount and tableSize must always change together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import okio.Buffer;
import okio.ByteString;

public final class HpackEncoder {
    /**
     * Live entries sit from headIndex + 1 to the array end, newest first; slots at or below
     * headIndex are null.
     */
    public HeaderField[] dynamicTable;
    public int entryCount;
    public int headIndex;
    /**
     * Byte limit for the dynamic table, measured in each entry's hpackSize; starts at 4096.
     */
    public int maxDynamicTableSize;
    /**
     * Reset to Integer.MAX_VALUE once writeHeaders has emitted the size updates; a value below the
     * current limit is emitted before the limit itself.
     */
    public int minPendingSize;
    public final Buffer sink;
    public boolean sizeUpdatePending;
    /**
     * Sum of hpackSize over all live entries.
     */
    public int tableSize;

    public HpackEncoder(Buffer buffer) {
        this.sink = buffer;
        this.minPendingSize = Integer.MAX_VALUE;
        this.maxDynamicTableSize = 4096;
        this.dynamicTable = new HeaderField[8];
        // With an empty table headIndex is the last slot, so the first insert lands at index 7.
        this.headIndex = 7;
    }

    /**
     * Frees at least i bytes by dropping entries from the array end, where the oldest live,
     * counting them in evicted. The surviving entryCount entries are then moved toward the end by
     * that count and the freed front slots nulled, keeping live entries packed right after the new
     * headIndex. With entries at 5, 6 and 7 and two evicted, the entry at 5 moves to 7 and
     * headIndex goes from 4 to 6.
     */
    public final void evictToSize(int i) {
        if (i <= 0) {
            return;
        }
        int length = this.dynamicTable.length - 1;
        int i2 = this.headIndex;
        int evicted = 0;
        while (true) {
            if (length < i2 || i <= 0) {
                break;
            }
            HeaderField headerField = this.dynamicTable[length];
            headerField.getClass();
            i -= headerField.hpackSize;
            int i4 = this.tableSize;
            HeaderField headerField2 = this.dynamicTable[length];
            headerField2.getClass();
            this.tableSize = i4 - headerField2.hpackSize;
            this.entryCount--;
            evicted++;
            length--;
        }
        HeaderField[] table = this.dynamicTable;
        int i5 = this.headIndex;
        System.arraycopy(table, i5 + 1, table, i5 + 1 + evicted, this.entryCount);
        HeaderField[] table2 = this.dynamicTable;
        int i6 = this.headIndex;
        Arrays.fill(table2, i6 + 1, i6 + 1 + evicted, (Object) null);
        this.headIndex += evicted;
    }

    public final void insertEntry(HeaderField headerField) {
        // An entry larger than the whole limit cannot fit, so the table is emptied and the entry
        // is not stored.
        int i = headerField.hpackSize;
        int i2 = this.maxDynamicTableSize;
        if (i > i2) {
            HeaderField[] table = this.dynamicTable;
            ArrayUtils.fillNull(table, 0, table.length);
            this.headIndex = this.dynamicTable.length - 1;
            this.entryCount = 0;
            this.tableSize = 0;
            return;
        }
        // Evicts only the excess, and nothing when it is zero or negative; tableSize 4000, an
        // entry of 200 and a limit of 4096 evict at least 104 bytes.
        evictToSize((this.tableSize + i) - i2);
        int i3 = this.entryCount + 1;
        HeaderField[] table2 = this.dynamicTable;
        // When every slot is used, the array doubles and the old entries are copied into its upper
        // half, so they stay at the end; headIndex becomes the last slot of the lower half.
        if (i3 > table2.length) {
            HeaderField[] grown = new HeaderField[table2.length * 2];
            System.arraycopy(table2, 0, grown, table2.length, table2.length);
            this.headIndex = this.dynamicTable.length - 1;
            this.dynamicTable = grown;
        }
        int i4 = this.headIndex;
        this.headIndex = i4 - 1;
        this.dynamicTable[i4] = headerField;
        this.entryCount++;
        this.tableSize += i;
    }

    /**
     * Writes i with a prefix whose all-ones value is i2, OR-ed with the flag bits i3 in the first
     * byte. Values at or above the prefix maximum write the maximum, then the remainder seven bits
     * per byte, low bits first, with the high bit marking more to come. 1337 with prefix 31 writes
     * 31, then 1306 as 154 and 10.
     */
    public final void writeInteger(int i, int i2, int i3) {
        Buffer buffer = this.sink;
        if (i < i2) {
            buffer.writeByte(i | i3);
            return;
        }
        buffer.writeByte(i3 | i2);
        int i4 = i - i2;
        while (i4 >= 128) {
            buffer.writeByte((i4 & 127) | 128);
            i4 >>>= 7;
        }
        buffer.writeByte(i4);
    }

    // writes the string Huffman-coded when that is shorter
    public final void writeString(ByteString payload) {
        payload.getClass();
        int[] codes = HuffmanTables.CODES;
        int size = payload.size();
        long j = 0;
        long j2 = 0;
        for (int i = 0; i < size; i++) {
            byte b = payload.getByte(i);
            byte[] emptyBytes = ByteUtils.EMPTY;
            j2 += HuffmanTables.CODE_LENGTHS[b & 255];
        }
        // Bits are rounded up to whole bytes, and the plain bytes are kept unless Huffman coding
        // is strictly shorter; the length prefix carries flag 0 for plain and 128 for Huffman.
        if (((int) ((j2 + 7) >> 3)) >= payload.size()) {
            writeInteger(payload.size(), 127, 0);
            this.sink.write(payload);
            return;
        }
        Buffer buffer = new Buffer();
        int[] codes2 = HuffmanTables.CODES;
        int size2 = payload.size();
        int i2 = 0;
        for (int i4 = 0; i4 < size2; i4++) {
            byte b2 = payload.getByte(i4);
            byte[] emptyBytes2 = ByteUtils.EMPTY;
            int i5 = b2 & 255;
            int code = HuffmanTables.CODES[i5];
            byte codeLength = HuffmanTables.CODE_LENGTHS[i5];
            // Codes are appended to an accumulator and whole bytes are taken from its top as soon
            // as eight bits are pending; the int cast and writeByte keep only the low eight bits,
            // so bits shifted out of the long do not matter.
            j = (j << codeLength) | code;
            i2 += codeLength;
            while (i2 >= 8) {
                i2 -= 8;
                buffer.writeByte((int) (j >> i2));
            }
        }
        if (i2 > 0) {
            // Pads the last partial byte with one bits: with 3 bits left they move up 5 places,
            // and 255 >>> 3, which is 31, fills the low 5 bits.
            buffer.writeByte((int) ((j << (8 - i2)) | (255L >>> i2)));
        }
        ByteString encoded = buffer.readByteString(buffer.size());
        writeInteger(encoded.size(), 127, 128);
        this.sink.write(encoded);
    }

    public final void writeHeaders(ArrayList arrayList) {
        // A pending size change is announced at the start of the block: the smallest size first
        // when it is below the current limit, then the current limit, both with flag 32 and a
        // five-bit prefix.
        if (this.sizeUpdatePending) {
            int i = this.minPendingSize;
            if (i < this.maxDynamicTableSize) {
                writeInteger(i, 31, 32);
            }
            this.sizeUpdatePending = false;
            this.minPendingSize = Integer.MAX_VALUE;
            writeInteger(this.maxDynamicTableSize, 31, 32);
        }
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            HeaderField headerField2 = (HeaderField) arrayList.get(i2);
            // Names are compared and written in ASCII lowercase.
            ByteString name = headerField2.name.toAsciiLowercase();
            ByteString payload = headerField2.value;
            Integer num = (Integer) HpackStatic.NAME_TO_FIRST_INDEX.get(name);
            int headerIndex;
            int headerNameIndex;
            if (num != null) {
                // Static indices are 1-based, so the 0-based first position for the name becomes
                // index + 1.
                int staticIndex = num;
                headerIndex = staticIndex + 1;
                // Only indices 2 through 7 are checked for a full value match, against this entry
                // and the next one; other static names match by name only.
                if (2 <= headerIndex && headerIndex < 8) {
                    HeaderField[] staticTable = HpackStatic.STATIC_TABLE;
                    if (StringUtils2.areEqual(staticTable[staticIndex].value, payload)) {
                        headerNameIndex = headerIndex;
                    } else if (StringUtils2.areEqual(staticTable[headerIndex].value, payload)) {
                        // The value matched the next static entry, whose 1-based index is the
                        // 0-based first position plus 2.
                        staticIndex += 2;
                        headerNameIndex = headerIndex;
                        headerIndex = staticIndex;
                    } else {
                        headerNameIndex = headerIndex;
                        headerIndex = -1;
                    }
                } else {
                    headerNameIndex = headerIndex;
                    headerIndex = -1;
                }
            } else {
                headerNameIndex = -1;
                headerIndex = -1;
            }
            if (headerIndex == -1) {
                int length = this.dynamicTable.length;
                // Searches the dynamic table newest first; its indices follow the static table, so
                // the newest entry gets STATIC_TABLE.length + 1. A full match ends the search,
                // while the first name-only match is kept only if the static table gave none.
                for (int i4 = this.headIndex + 1; i4 < length; i4++) {
                    HeaderField headerField3 = this.dynamicTable[i4];
                    headerField3.getClass();
                    if (StringUtils2.areEqual(headerField3.name, name)) {
                        HeaderField headerField4 = this.dynamicTable[i4];
                        headerField4.getClass();
                        if (StringUtils2.areEqual(headerField4.value, payload)) {
                            headerIndex = (i4 - this.headIndex) + HpackStatic.STATIC_TABLE.length;
                            break;
                        } else if (headerNameIndex == -1) {
                            headerNameIndex = (i4 - this.headIndex) + HpackStatic.STATIC_TABLE.length;
                        }
                    }
                }
            }
            if (headerIndex != -1) {
                // Fully indexed header: one integer with flag 128 and a seven-bit prefix.
                writeInteger(headerIndex, 127, 128);
            } else if (headerNameIndex == -1) {
                // New name with incremental indexing: the 64 byte, the name and value strings,
                // then the header is added to the dynamic table.
                this.sink.writeByte(64);
                writeString(name);
                writeString(payload);
                insertEntry(headerField2);
            } else {
                ByteString prefix = HeaderField.PSEUDO_PREFIX;
                name.getClass();
                prefix.getClass();
                // pseudo headers other than the authority are not indexed
                if (name.rangeEquals(0, prefix, 0, prefix.size()) && !StringUtils2.areEqual(HeaderField.TARGET_AUTHORITY, name)) {
                    // Literal without indexing: a four-bit name index with no flag, and the header
                    // is not added to the table.
                    writeInteger(headerNameIndex, 15, 0);
                    writeString(payload);
                } else {
                    // Literal with incremental indexing by name index: a six-bit prefix with flag
                    // 64, then the value, then the header is added to the table.
                    writeInteger(headerNameIndex, 63, 64);
                    writeString(payload);
                    insertEntry(headerField2);
                }
            }
        }
    }
}
