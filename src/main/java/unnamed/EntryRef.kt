package unnamed

/** A mutable slot for one pointer entry, shared between a wait and its caller. */
class EntryRef {
    var value: Entry? = null
}
