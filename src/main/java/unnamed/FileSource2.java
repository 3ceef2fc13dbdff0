/*
 * Abstract base that stores a File given at construction; subclasses define getFile.
 */
package unnamed;

import java.io.File;

public abstract class FileSource2 {
    public final File file;



    public FileSource2(File f) {
        this.file = f;
    }



    public abstract File getFile();
}
