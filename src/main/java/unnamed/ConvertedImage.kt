package unnamed

import java.io.File

// A picked image converted to JPEG: the new cache file.
class ConvertedImage(val file: File)
