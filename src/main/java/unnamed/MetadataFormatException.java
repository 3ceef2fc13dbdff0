package unnamed;

/**
 * A delta-upload metadata file has an unknown signature or algorithm.
 */
public class MetadataFormatException extends RuntimeException {
    public MetadataFormatException() {
        super("bad fcsync metadata format");
    }
}
