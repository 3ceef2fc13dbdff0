// Stands in for the image loader's ExifInterfaceInputStream: the stream the EXIF reader reads.
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class ExifInputWrapper extends FilterInputStream {
    public ExifInputWrapper(InputStream in) {
        super(in);
    }
}
