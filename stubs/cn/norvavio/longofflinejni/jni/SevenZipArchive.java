package cn.norvavio.longofflinejni.jni;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Part of the stand-in for liblongofflinejni: unpacks the offline packages it installs. It reads
 * 7z archives whose entries are stored with the Copy method under a plain header (what
 * {@code 7z a -m0=Copy -mhc=off} writes); any other method or a compressed header is refused.
 */
final class SevenZipArchive {
    private static final byte[] SIGNATURE = {'7', 'z', (byte) 0xBC, (byte) 0xAF, 0x27, 0x1C};
    private static final int K_END = 0x00;
    private static final int K_HEADER = 0x01;
    private static final int K_ARCHIVE_PROPERTIES = 0x02;
    private static final int K_MAIN_STREAMS_INFO = 0x04;
    private static final int K_FILES_INFO = 0x05;
    private static final int K_PACK_INFO = 0x06;
    private static final int K_UNPACK_INFO = 0x07;
    private static final int K_SUBSTREAMS_INFO = 0x08;
    private static final int K_SIZE = 0x09;
    private static final int K_CRC = 0x0A;
    private static final int K_FOLDER = 0x0B;
    private static final int K_CODERS_UNPACK_SIZE = 0x0C;
    private static final int K_NUM_UNPACK_STREAM = 0x0D;
    private static final int K_EMPTY_STREAM = 0x0E;
    private static final int K_EMPTY_FILE = 0x0F;
    private static final int K_NAME = 0x11;
    private static final int K_ENCODED_HEADER = 0x17;

    private final byte[] data;
    private int pos;

    private long packPos;
    private long[] packSizes = new long[0];
    private long[] folderSizes = new long[0];
    private boolean[] folderCrcDefined = new boolean[0];
    private long[] streamSizes = new long[0];
    private int[] streamFolders = new int[0];

    private SevenZipArchive(byte[] data) {
        this.data = data;
    }

    /** Writes every entry of the archive under target, which is created when missing. */
    static void extract(File archive, File target) throws IOException {
        byte[] bytes = Files.readAllBytes(archive.toPath());
        if (bytes.length < 32) {
            throw new IOException("not a 7z archive: " + archive);
        }
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (bytes[i] != SIGNATURE[i]) {
                throw new IOException("not a 7z archive: " + archive);
            }
        }
        ByteBuffer start = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        SevenZipArchive reader = new SevenZipArchive(bytes);
        reader.pos = (int) (32 + start.getLong(12));
        reader.readHeader(target);
    }

    private void readHeader(File target) throws IOException {
        int id = readByte();
        if (id == K_ENCODED_HEADER) {
            throw new IOException("compressed 7z headers are not supported");
        }
        expect(id, K_HEADER);
        id = readByte();
        if (id == K_ARCHIVE_PROPERTIES) {
            while (readNumber() != K_END) {
                int size = (int) readNumber();
                pos += size;
            }
            id = readByte();
        }
        if (id == K_MAIN_STREAMS_INFO) {
            readStreamsInfo();
            id = readByte();
        }
        if (id == K_FILES_INFO) {
            readFilesInfo(target);
            id = readByte();
        }
        expect(id, K_END);
    }

    private void readStreamsInfo() throws IOException {
        int id = readByte();
        if (id == K_PACK_INFO) {
            packPos = readNumber();
            packSizes = new long[(int) readNumber()];
            id = readByte();
            if (id == K_SIZE) {
                for (int i = 0; i < packSizes.length; i++) {
                    packSizes[i] = readNumber();
                }
                id = readByte();
            }
            if (id == K_CRC) {
                readDigests(packSizes.length);
                id = readByte();
            }
            expect(id, K_END);
            id = readByte();
        }
        if (id == K_UNPACK_INFO) {
            expect(readByte(), K_FOLDER);
            int folders = (int) readNumber();
            if (readByte() != 0) {
                throw new IOException("external 7z folders are not supported");
            }
            int[] outputs = new int[folders];
            for (int f = 0; f < folders; f++) {
                outputs[f] = readFolder();
            }
            expect(readByte(), K_CODERS_UNPACK_SIZE);
            folderSizes = new long[folders];
            for (int f = 0; f < folders; f++) {
                for (int o = 0; o < outputs[f]; o++) {
                    folderSizes[f] = readNumber();
                }
            }
            folderCrcDefined = new boolean[folders];
            id = readByte();
            if (id == K_CRC) {
                folderCrcDefined = readDigests(folders);
                id = readByte();
            }
            expect(id, K_END);
            id = readByte();
        }
        int[] perFolder = new int[folderSizes.length];
        java.util.Arrays.fill(perFolder, 1);
        long[] sizes = null;
        if (id == K_SUBSTREAMS_INFO) {
            id = readByte();
            if (id == K_NUM_UNPACK_STREAM) {
                for (int f = 0; f < perFolder.length; f++) {
                    perFolder[f] = (int) readNumber();
                }
                id = readByte();
            }
            sizes = new long[sum(perFolder)];
            int s = 0;
            for (int f = 0; f < perFolder.length; f++) {
                long used = 0;
                for (int j = 0; j < perFolder[f] - 1 && id == K_SIZE; j++) {
                    sizes[s] = readNumber();
                    used += sizes[s++];
                }
                if (perFolder[f] > 0) {
                    sizes[s++] = folderSizes[f] - used;
                }
            }
            if (id == K_SIZE) {
                id = readByte();
            }
            if (id == K_CRC) {
                int unknown = 0;
                for (int f = 0; f < perFolder.length; f++) {
                    if (perFolder[f] != 1 || !folderCrcDefined[f]) {
                        unknown += perFolder[f];
                    }
                }
                readDigests(unknown);
                id = readByte();
            }
            expect(id, K_END);
            id = readByte();
        }
        if (sizes == null) {
            sizes = folderSizes.clone();
        }
        streamSizes = sizes;
        streamFolders = new int[sizes.length];
        int s = 0;
        for (int f = 0; f < perFolder.length; f++) {
            for (int j = 0; j < perFolder[f]; j++) {
                streamFolders[s++] = f;
            }
        }
        expect(id, K_END);
    }

    /** Reads one folder, which must be a single Copy coder, and returns its number of outputs. */
    private int readFolder() throws IOException {
        int coders = (int) readNumber();
        int inputs = 0;
        int outputs = 0;
        for (int c = 0; c < coders; c++) {
            int flags = readByte();
            int idSize = flags & 0x0F;
            boolean copy = idSize == 1 && data[pos] == 0;
            pos += idSize;
            if ((flags & 0x10) != 0) {
                inputs += (int) readNumber();
                outputs += (int) readNumber();
            } else {
                inputs++;
                outputs++;
            }
            if ((flags & 0x20) != 0) {
                int size = (int) readNumber();
                pos += size;
            }
            if (!copy) {
                throw new IOException("7z method not supported, only Copy");
            }
        }
        if (coders != 1 || inputs != 1) {
            throw new IOException("7z folder not supported, only one Copy coder");
        }
        return outputs;
    }

    private void readFilesInfo(File target) throws IOException {
        int files = (int) readNumber();
        boolean[] emptyStream = new boolean[files];
        boolean[] emptyFile = new boolean[0];
        String[] names = new String[files];
        while (true) {
            int type = (int) readNumber();
            if (type == K_END) {
                break;
            }
            int size = (int) readNumber();
            int end = pos + size;
            if (type == K_EMPTY_STREAM) {
                emptyStream = readBits(files);
            } else if (type == K_EMPTY_FILE) {
                int count = 0;
                for (boolean empty : emptyStream) {
                    count += empty ? 1 : 0;
                }
                emptyFile = readBits(count);
            } else if (type == K_NAME) {
                if (readByte() != 0) {
                    throw new IOException("external 7z names are not supported");
                }
                for (int i = 0; i < files; i++) {
                    int from = pos;
                    while (data[pos] != 0 || data[pos + 1] != 0) {
                        pos += 2;
                    }
                    names[i] = new String(data, from, pos - from, StandardCharsets.UTF_16LE);
                    pos += 2;
                }
            }
            pos = end;
        }

        String root = target.getCanonicalPath() + File.separator;
        int stream = 0;
        int empty = 0;
        long[] offsets = streamOffsets();
        for (int i = 0; i < files; i++) {
            File out = new File(target, names[i]);
            if (!out.getCanonicalPath().startsWith(root)) {
                throw new IOException("7z entry outside the target: " + names[i]);
            }
            if (emptyStream[i]) {
                boolean isFile = empty < emptyFile.length && emptyFile[empty];
                empty++;
                if (isFile) {
                    out.getParentFile().mkdirs();
                    Files.write(out.toPath(), new byte[0]);
                } else {
                    out.mkdirs();
                }
                continue;
            }
            out.getParentFile().mkdirs();
            try (java.io.OutputStream os = Files.newOutputStream(out.toPath())) {
                os.write(data, (int) offsets[stream], (int) streamSizes[stream]);
            }
            stream++;
        }
    }

    /** Where each unpacked stream starts in the file: a Copy folder's output is its pack stream. */
    private long[] streamOffsets() {
        long[] folderStarts = new long[folderSizes.length];
        long at = 32 + packPos;
        for (int f = 0; f < folderStarts.length; f++) {
            folderStarts[f] = at;
            at += packSizes[f];
        }
        long[] offsets = new long[streamSizes.length];
        int previous = -1;
        long next = 0;
        for (int s = 0; s < offsets.length; s++) {
            if (streamFolders[s] != previous) {
                previous = streamFolders[s];
                next = folderStarts[previous];
            }
            offsets[s] = next;
            next += streamSizes[s];
        }
        return offsets;
    }

    /** Skips a digest list and returns which of its items carry a CRC. */
    private boolean[] readDigests(int count) {
        boolean[] defined;
        if (readByte() != 0) {
            defined = new boolean[count];
            java.util.Arrays.fill(defined, true);
        } else {
            defined = readBits(count);
        }
        for (boolean d : defined) {
            pos += d ? 4 : 0;
        }
        return defined;
    }

    private boolean[] readBits(int count) {
        boolean[] bits = new boolean[count];
        int mask = 0;
        int current = 0;
        for (int i = 0; i < count; i++) {
            if (mask == 0) {
                mask = 0x80;
                current = readByte();
            }
            bits[i] = (current & mask) != 0;
            mask >>>= 1;
        }
        return bits;
    }

    /** A 7z NUMBER: the leading one bits of the first byte count the little-endian bytes after it. */
    private long readNumber() {
        int first = readByte();
        int mask = 0x80;
        long value = 0;
        for (int i = 0; i < 8; i++) {
            if ((first & mask) == 0) {
                long high = first & (mask - 1);
                return value | (high << (8 * i));
            }
            value |= (long) readByte() << (8 * i);
            mask >>>= 1;
        }
        return value;
    }

    private int readByte() {
        return data[pos++] & 0xFF;
    }

    private static int sum(int[] values) {
        int total = 0;
        for (int v : values) {
            total += v;
        }
        return total;
    }

    private static void expect(int id, int wanted) throws IOException {
        if (id != wanted) {
            throw new IOException("unexpected 7z header item " + id + ", wanted " + wanted);
        }
    }
}
