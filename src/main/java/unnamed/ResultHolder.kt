package unnamed

/** Holds the value of source, computed on first read. */
class ResultHolder(val kind: Int, val source: ValueSource) {
    val value: Any? by lazy { source.invoke() }
}
