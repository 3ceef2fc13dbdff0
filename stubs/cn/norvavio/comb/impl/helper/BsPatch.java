package cn.norvavio.comb.impl.helper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the native library libbspatch-lib.so (ProjectPatchHelper.native_merge_patch): applies
 * a bsdiff 4 patch ("BSDIFF40": bzip2-compressed control, diff and extra blocks) in Java.
 * Returns 0 when newPath was written, otherwise an error code: 1 unreadable input, 2 not a bsdiff 4
 * patch, 3 corrupt patch, 4 write failure.
 */
final class BsPatch {
    private BsPatch() {
    }

    static int mergePatch(String oldPath, String newPath, String patchPath) {
        byte[] old;
        byte[] patch;
        try {
            old = Files.readAllBytes(new File(oldPath).toPath());
            patch = Files.readAllBytes(new File(patchPath).toPath());
        } catch (IOException e) {
            return 1;
        }
        if (patch.length < 32 || !new String(patch, 0, 8, StandardCharsets.US_ASCII).equals("BSDIFF40")) {
            return 2;
        }
        byte[] result;
        try {
            long ctrlLen = offtin(patch, 8);
            long diffLen = offtin(patch, 16);
            long newSize = offtin(patch, 24);
            if (ctrlLen < 0 || diffLen < 0 || newSize < 0 || 32 + ctrlLen + diffLen > patch.length) {
                return 3;
            }
            byte[] ctrl = Bzip2.decode(patch, 32, (int) ctrlLen);
            byte[] diff = Bzip2.decode(patch, 32 + (int) ctrlLen, (int) diffLen);
            int extraStart = 32 + (int) ctrlLen + (int) diffLen;
            byte[] extra = Bzip2.decode(patch, extraStart, patch.length - extraStart);
            result = apply(old, ctrl, diff, extra, (int) newSize);
        } catch (IOException | RuntimeException e) {
            return 3;
        }
        if (result == null) {
            return 3;
        }
        try (OutputStream out = new FileOutputStream(newPath)) {
            out.write(result);
        } catch (IOException e) {
            return 4;
        }
        return 0;
    }

    private static byte[] apply(byte[] old, byte[] ctrl, byte[] diff, byte[] extra, int newSize) {
        byte[] out = new byte[newSize];
        int newPos = 0;
        long oldPos = 0;
        int ctrlPos = 0;
        int diffPos = 0;
        int extraPos = 0;
        while (newPos < newSize) {
            if (ctrlPos + 24 > ctrl.length) {
                return null;
            }
            long add = offtin(ctrl, ctrlPos);
            long copy = offtin(ctrl, ctrlPos + 8);
            long seek = offtin(ctrl, ctrlPos + 16);
            ctrlPos += 24;
            if (add < 0 || copy < 0 || newPos + add > newSize || diffPos + add > diff.length) {
                return null;
            }
            for (int i = 0; i < add; i++) {
                long o = oldPos + i;
                int b = diff[diffPos + i];
                if (o >= 0 && o < old.length) {
                    b += old[(int) o];
                }
                out[newPos + i] = (byte) b;
            }
            newPos += (int) add;
            oldPos += add;
            diffPos += (int) add;
            if (newPos + copy > newSize || extraPos + copy > extra.length) {
                return null;
            }
            System.arraycopy(extra, extraPos, out, newPos, (int) copy);
            newPos += (int) copy;
            extraPos += (int) copy;
            oldPos += seek;
        }
        return out;
    }

    /**
     * bsdiff's 8-byte little-endian sign-magnitude integer.
     */
    private static long offtin(byte[] buf, int pos) {
        long y = buf[pos + 7] & 0x7F;
        for (int i = 6; i >= 0; i--) {
            y = (y << 8) | (buf[pos + i] & 0xFF);
        }
        return (buf[pos + 7] & 0x80) != 0 ? -y : y;
    }

    /**
     * A bzip2 stream decoder (Huffman, move-to-front, inverse Burrows-Wheeler and run-length
     * stages).
     */
    static final class Bzip2 {
        private final byte[] in;
        private final int end;
        private int pos;
        private long bitBuf;
        private int bitCount;

        private Bzip2(byte[] in, int offset, int length) {
            this.in = in;
            this.pos = offset;
            this.end = offset + length;
        }

        static byte[] decode(byte[] data, int offset, int length) throws IOException {
            return new Bzip2(data, offset, length).decodeStream();
        }

        private int bits(int n) throws IOException {
            while (bitCount < n) {
                if (pos >= end) {
                    throw new IOException("bzip2: unexpected end");
                }
                bitBuf = (bitBuf << 8) | (in[pos++] & 0xFF);
                bitCount += 8;
            }
            bitCount -= n;
            return (int) ((bitBuf >>> bitCount) & ((1L << n) - 1));
        }

        private byte[] decodeStream() throws IOException {
            if (bits(8) != 'B' || bits(8) != 'Z' || bits(8) != 'h') {
                throw new IOException("bzip2: bad header");
            }
            int level = bits(8) - '0';
            if (level < 1 || level > 9) {
                throw new IOException("bzip2: bad block size");
            }
            int maxBlock = level * 100000;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (true) {
                long magic = ((long) bits(24) << 24) | bits(24);
                bits(32); // block or stream CRC
                if (magic == 0x177245385090L) {
                    return out.toByteArray();
                }
                if (magic != 0x314159265359L) {
                    throw new IOException("bzip2: bad block");
                }
                decodeBlock(out, maxBlock);
            }
        }

        private void decodeBlock(ByteArrayOutputStream out, int maxBlock) throws IOException {
            if (bits(1) != 0) {
                throw new IOException("bzip2: randomised blocks are not supported");
            }
            int origPtr = bits(24);
            // Symbols in use.
            int used = bits(16);
            byte[] seqToUnseq = new byte[256];
            int inUse = 0;
            for (int i = 0; i < 16; i++) {
                if ((used & (0x8000 >>> i)) != 0) {
                    int bitsHere = bits(16);
                    for (int j = 0; j < 16; j++) {
                        if ((bitsHere & (0x8000 >>> j)) != 0) {
                            seqToUnseq[inUse++] = (byte) (i * 16 + j);
                        }
                    }
                }
            }
            if (inUse == 0) {
                throw new IOException("bzip2: no symbols");
            }
            int alphaSize = inUse + 2;
            int groups = bits(3);
            int selectors = bits(15);
            if (groups < 2 || groups > 6 || selectors < 1) {
                throw new IOException("bzip2: bad tables");
            }
            // Selectors, move-to-front coded in unary.
            byte[] mtfGroups = new byte[groups];
            for (int i = 0; i < groups; i++) {
                mtfGroups[i] = (byte) i;
            }
            byte[] selector = new byte[selectors];
            for (int i = 0; i < selectors; i++) {
                int j = 0;
                while (bits(1) != 0) {
                    if (++j >= groups) {
                        throw new IOException("bzip2: bad selector");
                    }
                }
                byte v = mtfGroups[j];
                System.arraycopy(mtfGroups, 0, mtfGroups, 1, j);
                mtfGroups[0] = v;
                selector[i] = v;
            }
            // Code lengths, delta coded, then canonical Huffman tables.
            int[][] limit = new int[groups][];
            int[][] base = new int[groups][];
            int[][] perm = new int[groups][];
            int[] minLen = new int[groups];
            for (int t = 0; t < groups; t++) {
                int[] len = new int[alphaSize];
                int curr = bits(5);
                for (int i = 0; i < alphaSize; i++) {
                    while (true) {
                        if (curr < 1 || curr > 20) {
                            throw new IOException("bzip2: bad code length");
                        }
                        if (bits(1) == 0) {
                            break;
                        }
                        curr += bits(1) == 0 ? 1 : -1;
                    }
                    len[i] = curr;
                }
                buildTable(len, alphaSize, t, limit, base, perm, minLen);
            }
            // Huffman decode into move-to-front / run-length symbols, then undo both.
            int[] tt = new int[maxBlock];
            int[] unzftab = new int[256];
            byte[] mtf = new byte[256];
            for (int i = 0; i < 256; i++) {
                mtf[i] = (byte) i;
            }
            int eob = inUse + 1;
            int count = 0;
            int groupIndex = -1;
            int groupLeft = 0;
            int runLength = 0;
            int runWeight = 1;
            while (true) {
                if (groupLeft == 0) {
                    if (++groupIndex >= selectors) {
                        throw new IOException("bzip2: selectors exhausted");
                    }
                    groupLeft = 50;
                }
                groupLeft--;
                int t = selector[groupIndex];
                int n = minLen[t];
                int code = bits(n);
                while (n <= 20 && code > limit[t][n]) {
                    n++;
                    code = (code << 1) | bits(1);
                }
                if (n > 20) {
                    throw new IOException("bzip2: bad code");
                }
                int idx = code - base[t][n];
                if (idx < 0 || idx >= alphaSize) {
                    throw new IOException("bzip2: bad symbol");
                }
                int sym = perm[t][idx];
                if (sym <= 1) {
                    // RUNA / RUNB: bijective base-2 run length of the front symbol.
                    runLength += (sym + 1) * runWeight;
                    runWeight <<= 1;
                    continue;
                }
                if (runLength > 0) {
                    int b = seqToUnseq[mtf[0] & 0xFF] & 0xFF;
                    if (count + runLength > maxBlock) {
                        throw new IOException("bzip2: block too long");
                    }
                    unzftab[b] += runLength;
                    while (runLength-- > 0) {
                        tt[count++] = b;
                    }
                    runLength = 0;
                    runWeight = 1;
                }
                if (sym == eob) {
                    break;
                }
                int j = sym - 1;
                byte v = mtf[j];
                System.arraycopy(mtf, 0, mtf, 1, j);
                mtf[0] = v;
                if (count >= maxBlock) {
                    throw new IOException("bzip2: block too long");
                }
                int b = seqToUnseq[v & 0xFF] & 0xFF;
                unzftab[b]++;
                tt[count++] = b;
            }
            if (origPtr >= count) {
                throw new IOException("bzip2: bad origin");
            }
            // Inverse Burrows-Wheeler: link each position to the next.
            int[] cftab = new int[257];
            for (int i = 0; i < 256; i++) {
                cftab[i + 1] = cftab[i] + unzftab[i];
            }
            for (int i = 0; i < count; i++) {
                int b = tt[i] & 0xFF;
                tt[cftab[b]++] |= i << 8;
            }
            // Walk the links and undo the initial run-length stage (4 equal bytes + count).
            int p = tt[origPtr] >>> 8;
            int last = -1;
            int same = 0;
            for (int i = 0; i < count; i++) {
                int entry = tt[p];
                int b = entry & 0xFF;
                p = entry >>> 8;
                if (same == 4) {
                    for (int k = 0; k < b; k++) {
                        out.write(last);
                    }
                    same = 0;
                    last = -1;
                    continue;
                }
                out.write(b);
                if (b == last) {
                    same++;
                } else {
                    last = b;
                    same = 1;
                }
            }
        }

        private static void buildTable(int[] len, int alphaSize, int t, int[][] limit, int[][] base, int[][] perm, int[] minLen) {
            int min = 32;
            int max = 0;
            for (int i = 0; i < alphaSize; i++) {
                min = Math.min(min, len[i]);
                max = Math.max(max, len[i]);
            }
            int[] p = new int[alphaSize];
            int pp = 0;
            for (int l = min; l <= max; l++) {
                for (int s = 0; s < alphaSize; s++) {
                    if (len[s] == l) {
                        p[pp++] = s;
                    }
                }
            }
            int[] lim = new int[22];
            int[] bas = new int[22];
            int[] countPerLen = new int[22];
            for (int i = 0; i < alphaSize; i++) {
                countPerLen[len[i]]++;
            }
            int code = 0;
            int index = 0;
            for (int l = 0; l <= 20; l++) {
                // Codes of length l are code .. code + countPerLen[l] - 1; their symbols start at
                // index in p.
                bas[l] = code - index;
                code += countPerLen[l];
                index += countPerLen[l];
                lim[l] = countPerLen[l] == 0 ? -1 : code - 1;
                code <<= 1;
            }
            limit[t] = lim;
            base[t] = bas;
            perm[t] = p;
            minLen[t] = min;
        }
    }
}
