package unnamed

// Outcome of a HEIC conversion that produced no new file.
enum class HeicConversionResult {
    SKIPPED,
    FAILED,
}
