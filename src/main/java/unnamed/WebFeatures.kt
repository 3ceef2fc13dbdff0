package unnamed

/** Web pages that get the login status cookie. */
object WebFeatures {
    const val DEFAULT = "https://www.notes.example"
}
