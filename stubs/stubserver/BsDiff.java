package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Makes bsdiff 4 patches ("BSDIFF40": header, then bzip2-compressed control, diff and extra
 * blocks), as the config service's diff downloads carry them.
 */
final class BsDiff {
    private BsDiff() {
    }

    static byte[] diff(byte[] old, byte[] now) {
        Integer[] order = suffixArray(old);
        ByteArrayOutputStream ctrl = new ByteArrayOutputStream();
        ByteArrayOutputStream db = new ByteArrayOutputStream();
        ByteArrayOutputStream eb = new ByteArrayOutputStream();
        int oldSize = old.length;
        int newSize = now.length;
        int scan = 0;
        int len = 0;
        int pos = 0;
        int lastScan = 0;
        int lastPos = 0;
        int lastOffset = 0;
        while (scan < newSize) {
            int oldScore = 0;
            int scsc = scan += len;
            for (; scan < newSize; scan++) {
                int[] found = search(order, old, now, scan, 0, oldSize);
                len = found[0];
                pos = found[1];
                for (; scsc < scan + len; scsc++) {
                    if (scsc + lastOffset < oldSize && old[scsc + lastOffset] == now[scsc]) {
                        oldScore++;
                    }
                }
                if ((len == oldScore && len != 0) || len > oldScore + 8) {
                    break;
                }
                if (scan + lastOffset < oldSize && old[scan + lastOffset] == now[scan]) {
                    oldScore--;
                }
            }
            if (len != oldScore || scan == newSize) {
                int s = 0;
                int sf = 0;
                int lenF = 0;
                for (int i = 0; lastScan + i < scan && lastPos + i < oldSize; ) {
                    if (old[lastPos + i] == now[lastScan + i]) {
                        s++;
                    }
                    i++;
                    if (s * 2 - i > sf * 2 - lenF) {
                        sf = s;
                        lenF = i;
                    }
                }
                int lenB = 0;
                if (scan < newSize) {
                    s = 0;
                    int sb = 0;
                    for (int i = 1; scan >= lastScan + i && pos >= i; i++) {
                        if (old[pos - i] == now[scan - i]) {
                            s++;
                        }
                        if (s * 2 - i > sb * 2 - lenB) {
                            sb = s;
                            lenB = i;
                        }
                    }
                }
                if (lastScan + lenF > scan - lenB) {
                    int overlap = (lastScan + lenF) - (scan - lenB);
                    s = 0;
                    int ss = 0;
                    int lenS = 0;
                    for (int i = 0; i < overlap; i++) {
                        if (now[lastScan + lenF - overlap + i] == old[lastPos + lenF - overlap + i]) {
                            s++;
                        }
                        if (now[scan - lenB + i] == old[pos - lenB + i]) {
                            s--;
                        }
                        if (s > ss) {
                            ss = s;
                            lenS = i + 1;
                        }
                    }
                    lenF += lenS - overlap;
                    lenB -= lenS;
                }
                for (int i = 0; i < lenF; i++) {
                    db.write(now[lastScan + i] - old[lastPos + i]);
                }
                int extra = (scan - lenB) - (lastScan + lenF);
                eb.write(now, lastScan + lenF, extra);
                writeOff(ctrl, lenF);
                writeOff(ctrl, extra);
                writeOff(ctrl, (pos - lenB) - (lastPos + lenF));
                lastScan = scan - lenB;
                lastPos = pos - lenB;
                lastOffset = pos - scan;
            }
        }
        byte[] ctrlZ = Bzip2.encode(ctrl.toByteArray());
        byte[] diffZ = Bzip2.encode(db.toByteArray());
        byte[] extraZ = Bzip2.encode(eb.toByteArray());
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        patch.writeBytes("BSDIFF40".getBytes(StandardCharsets.US_ASCII));
        writeOff(patch, ctrlZ.length);
        writeOff(patch, diffZ.length);
        writeOff(patch, newSize);
        patch.writeBytes(ctrlZ);
        patch.writeBytes(diffZ);
        patch.writeBytes(extraZ);
        return patch.toByteArray();
    }

    /**
     * The start positions of all suffixes of data, the empty one included, in unsigned byte order.
     */
    private static Integer[] suffixArray(byte[] data) {
        Integer[] order = new Integer[data.length + 1];
        for (int i = 0; i <= data.length; i++) {
            order[i] = i;
        }
        Arrays.sort(order, (a, b) -> compare(data, a, data.length - a, data, b, data.length - b));
        return order;
    }

    private static int compare(byte[] x, int xFrom, int xLen, byte[] y, int yFrom, int yLen) {
        int n = Math.min(xLen, yLen);
        for (int i = 0; i < n; i++) {
            int c = (x[xFrom + i] & 0xFF) - (y[yFrom + i] & 0xFF);
            if (c != 0) {
                return c;
            }
        }
        return xLen - yLen;
    }

    private static int matchLength(byte[] old, int oldFrom, byte[] now, int nowFrom) {
        int i = 0;
        while (oldFrom + i < old.length && nowFrom + i < now.length && old[oldFrom + i] == now[nowFrom + i]) {
            i++;
        }
        return i;
    }

    /**
     * The longest match of now from nowFrom among the suffixes order[start..end]: {length, position}.
     */
    private static int[] search(Integer[] order, byte[] old, byte[] now, int nowFrom, int start, int end) {
        while (end - start >= 2) {
            int middle = start + (end - start) / 2;
            int at = order[middle];
            int n = Math.min(old.length - at, now.length - nowFrom);
            if (compare(old, at, n, now, nowFrom, n) < 0) {
                start = middle;
            } else {
                end = middle;
            }
        }
        int x = matchLength(old, order[start], now, nowFrom);
        int y = matchLength(old, order[end], now, nowFrom);
        return x > y ? new int[]{x, order[start]} : new int[]{y, order[end]};
    }

    /**
     * bsdiff's 8-byte little-endian sign-magnitude integer.
     */
    private static void writeOff(ByteArrayOutputStream out, long value) {
        long y = Math.abs(value);
        for (int i = 0; i < 8; i++) {
            int b = (int) (y & 0xFF);
            if (i == 7 && value < 0) {
                b |= 0x80;
            }
            out.write(b);
            y >>>= 8;
        }
    }

    /**
     * A bzip2 stream encoder: run-length, Burrows-Wheeler, move-to-front and Huffman stages, each
     * block with two equal Huffman tables of fixed-length codes.
     */
    static final class Bzip2 {
        private static final int BLOCK = 700000;
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private long bitBuf;
        private int bitCount;

        private Bzip2() {
        }

        static byte[] encode(byte[] data) {
            Bzip2 encoder = new Bzip2();
            encoder.out.writeBytes("BZh9".getBytes(StandardCharsets.US_ASCII));
            int combined = 0;
            for (int from = 0; from < data.length; from += BLOCK) {
                int to = Math.min(data.length, from + BLOCK);
                int crc = crc(data, from, to);
                combined = ((combined << 1) | (combined >>> 31)) ^ crc;
                encoder.block(data, from, to, crc);
            }
            encoder.bits(24, 0x177245);
            encoder.bits(24, 0x385090);
            encoder.bits(32, combined);
            encoder.flush();
            return encoder.out.toByteArray();
        }

        private void bits(int n, long value) {
            bitBuf = (bitBuf << n) | (value & ((1L << n) - 1));
            bitCount += n;
            while (bitCount >= 8) {
                bitCount -= 8;
                out.write((int) (bitBuf >>> bitCount) & 0xFF);
            }
        }

        private void flush() {
            if (bitCount > 0) {
                out.write((int) (bitBuf << (8 - bitCount)) & 0xFF);
                bitCount = 0;
            }
        }

        private void block(byte[] data, int from, int to, int crc) {
            byte[] block = runLength(data, from, to);
            int n = block.length;
            // Burrows-Wheeler: sort the rotations, keep the last column and the row of rotation 0.
            int[] rotations = sortRotations(block);
            int origPtr = 0;
            byte[] last = new byte[n];
            for (int i = 0; i < n; i++) {
                if (rotations[i] == 0) {
                    origPtr = i;
                }
                last[i] = block[(rotations[i] + n - 1) % n];
            }
            boolean[] used = new boolean[256];
            for (byte b : block) {
                used[b & 0xFF] = true;
            }
            int[] unseqToSeq = new int[256];
            int inUse = 0;
            for (int i = 0; i < 256; i++) {
                if (used[i]) {
                    unseqToSeq[i] = inUse++;
                }
            }
            // Move-to-front, zero runs as RUNA/RUNB, then the end-of-block symbol.
            int[] symbols = new int[2 * n + 2];
            int count = 0;
            int[] mtf = new int[inUse];
            for (int i = 0; i < inUse; i++) {
                mtf[i] = i;
            }
            int zeros = 0;
            for (byte b : last) {
                int s = unseqToSeq[b & 0xFF];
                int j = 0;
                while (mtf[j] != s) {
                    j++;
                }
                System.arraycopy(mtf, 0, mtf, 1, j);
                mtf[0] = s;
                if (j == 0) {
                    zeros++;
                    continue;
                }
                count = runs(symbols, count, zeros);
                zeros = 0;
                symbols[count++] = j + 1;
            }
            count = runs(symbols, count, zeros);
            int alphaSize = inUse + 2;
            symbols[count++] = alphaSize - 1;
            int length = 1;
            while ((1 << length) < alphaSize) {
                length++;
            }
            int selectors = (count + 49) / 50;

            bits(24, 0x314159);
            bits(24, 0x265359);
            bits(32, crc);
            bits(1, 0);
            bits(24, origPtr);
            int ranges = 0;
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 16; j++) {
                    if (used[i * 16 + j]) {
                        ranges |= 0x8000 >>> i;
                    }
                }
            }
            bits(16, ranges);
            for (int i = 0; i < 16; i++) {
                if ((ranges & (0x8000 >>> i)) != 0) {
                    int inRange = 0;
                    for (int j = 0; j < 16; j++) {
                        if (used[i * 16 + j]) {
                            inRange |= 0x8000 >>> j;
                        }
                    }
                    bits(16, inRange);
                }
            }
            bits(3, 2);
            bits(15, selectors);
            for (int i = 0; i < selectors; i++) {
                // Table 0 each time: front of the move-to-front list, unary 0.
                bits(1, 0);
            }
            for (int t = 0; t < 2; t++) {
                bits(5, length);
                for (int i = 0; i < alphaSize; i++) {
                    bits(1, 0);
                }
            }
            for (int i = 0; i < count; i++) {
                bits(length, symbols[i]);
            }
        }

        /**
         * bzip2's bijective base-2 zero run: RUNA (0) adds 1, RUNB (1) adds 2, times the place.
         */
        private static int runs(int[] symbols, int count, int zeros) {
            while (zeros > 0) {
                zeros--;
                symbols[count++] = zeros & 1;
                zeros >>= 1;
            }
            return count;
        }

        /**
         * Runs of 4 to 255 equal bytes become the 4 bytes and the count of the rest.
         */
        private static byte[] runLength(byte[] data, int from, int to) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int i = from;
            while (i < to) {
                int run = 1;
                while (i + run < to && run < 255 && data[i + run] == data[i]) {
                    run++;
                }
                int copies = Math.min(run, 4);
                for (int k = 0; k < copies; k++) {
                    out.write(data[i]);
                }
                if (run >= 4) {
                    out.write(run - 4);
                }
                i += run;
            }
            return out.toByteArray();
        }

        /**
         * The rotations of block in sorted order, by prefix doubling of their ranks.
         */
        private static int[] sortRotations(byte[] block) {
            int n = block.length;
            Integer[] order = new Integer[n];
            int[] rank = new int[n];
            for (int i = 0; i < n; i++) {
                order[i] = i;
                rank[i] = block[i] & 0xFF;
            }
            int[] next = new int[n];
            for (int k = 1; ; k <<= 1) {
                final int step = k % n;
                final int[] r = rank;
                Arrays.sort(order, (a, b) -> {
                    if (r[a] != r[b]) {
                        return Integer.compare(r[a], r[b]);
                    }
                    return Integer.compare(r[(a + step) % n], r[(b + step) % n]);
                });
                next[order[0]] = 0;
                for (int i = 1; i < n; i++) {
                    int a = order[i - 1];
                    int b = order[i];
                    boolean same = r[a] == r[b] && r[(a + step) % n] == r[(b + step) % n];
                    next[b] = next[a] + (same ? 0 : 1);
                }
                int[] swap = rank;
                rank = next;
                next = swap;
                if (rank[order[n - 1]] == n - 1 || k >= n) {
                    break;
                }
            }
            int[] result = new int[n];
            for (int i = 0; i < n; i++) {
                result[i] = order[i];
            }
            return result;
        }

        /**
         * bzip2's CRC-32: polynomial 0x04C11DB7, most significant bit first.
         */
        private static int crc(byte[] data, int from, int to) {
            int crc = 0xFFFFFFFF;
            for (int i = from; i < to; i++) {
                crc ^= (data[i] & 0xFF) << 24;
                for (int k = 0; k < 8; k++) {
                    crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
                }
            }
            return ~crc;
        }
    }
}
