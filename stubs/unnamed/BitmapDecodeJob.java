// Stands in for the image loader's BitmapFactoryDecoder: the source, options and EXIF policy of one decode.
package unnamed;

import okio.BufferedSource;

public final class BitmapDecodeJob {
    public final ImageSource imageSource;
    public final LoadOptions options;
    public final ExifPolicy exifPolicy;

    public BitmapDecodeJob(ImageSource imageSource, LoadOptions options, ExifPolicy exifPolicy) {
        this.imageSource = imageSource;
        this.options = options;
        this.exifPolicy = exifPolicy;
    }

    public interface ImageSource {
        BufferedSource source();
    }

    /** mode 0 reads EXIF only for formats that carry it; any other mode always reads it. */
    public static final class ExifPolicy {
        public final int mode;

        public ExifPolicy(int mode) {
            this.mode = mode;
        }
    }
}
