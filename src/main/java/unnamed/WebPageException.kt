package unnamed

import java.io.IOException

/** The download URL answered with a web page instead of an APK. */
class WebPageException(message: String) : IOException(message)
