package cn.norvavio.yunkit.io.fcsync;

import java.io.File;
import java.io.IOException;

/**
 * Builds a patch of a new file against the block list of the server's version.
 */
public interface PatchProcessor {
    Result diffPatch(String baseDigest, String fullDigest, File originFile, File newFile) throws IOException;

    /**
     * The patch file and how many changed chunks it carries.
     */
    class Result {
        private final File mFile;
        private final int mChangesPart;

        public Result(File file, int changesPart) {
            mFile = file;
            mChangesPart = changesPart;
        }

        public File getFile() {
            return mFile;
        }

        public int getChangesPart() {
            return mChangesPart;
        }
    }
}
