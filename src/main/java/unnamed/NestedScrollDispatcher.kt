package unnamed

import kotlinx.coroutines.CoroutineScope

class NestedScrollDispatcher {
    var parentNode: ScrollNode? = null
    var fallbackNode: ScrollNode? = null
    var scope: CoroutineScope? = null
    /**
     * The default provider is built around this dispatcher.
     */
    var scopeProvider: ScopeSupplier = ScopeFactory(11, this)

    /**
     * Passes the velocities to the parent of the attached node, or to the fallback node
     * when no parent is found, and returns what was consumed.
     */
    suspend fun dispatchPreScroll(consume: Long, available: Long): Velocity {
        val parent = parentNode
        // A parent is looked up only when the attached node is a root.
        val found = if (parent != null && parent.isRoot) NodeTree.findParent(parent) as ScrollNode? else null
        var result = 0L
        if (found == null) {
            val fallback = fallbackNode
            if (fallback != null) {
                // The fallback is used only when no parent is found.
                result = fallback.loadRange(consume, available).packedValue
            }
        } else {
            val a = parentNode
            // The lookup is repeated here. If it now yields null, the result stays zero and the
            // fallback is not used.
            val again = if (a != null && a.isRoot) NodeTree.findParent(a) as ScrollNode? else null
            if (again != null) {
                result = again.loadRange(consume, available).packedValue
            }
        }
        return Velocity(result)
    }

    /**
     * Passes the velocity to the parent of the attached node; returns zero when there is none.
     */
    suspend fun dispatchPreFling(available: Long): Velocity {
        var found: ScrollNode? = null
        val parent = parentNode
        if (parent != null && parent.isRoot) {
            found = NodeTree.findParent(parent) as ScrollNode?
        }
        val result = if (found == null) {
            0L
        } else {
            found.loadResult(available).packedValue
        }
        return Velocity(result)
    }

    /**
     * Returns the scope given by the scope provider; throws if there is none.
     */
    fun getCoroutineScope(): CoroutineScope {
        // This is null until the dispatcher is attached, which leads to the exception below.
        val tmp = scopeProvider.get() as CoroutineScope?
        if (tmp != null) {
            return tmp
        }
        throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }
}
