package unnamed

/** Rejects a value of a type its caller cannot take. */
object TypeGuard {
    @JvmStatic
    fun reject(value: Any?): Nothing = throw ClassCastException("unexpected value: " + value?.javaClass?.name)
}
