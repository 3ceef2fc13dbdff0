// Stands in for a library's bad-file-format error.
package unnamed;

import java.io.IOException;

public class FormatException extends IOException {
}
