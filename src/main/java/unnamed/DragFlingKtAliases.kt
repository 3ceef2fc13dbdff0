package unnamed

import kotlin.math.sqrt

typealias Entry = PointerInputChange
typealias ScopeTimeout = kotlinx.coroutines.TimeoutCancellationException

fun entryOffset(entry: Entry, ignoreConsumed: Boolean): Long = PointerChanges.positionChange(entry, ignoreConsumed)

fun Long.equalsPacked(other: Long): Boolean = PackedOffset.isEqual(this, other)

fun Long.packedDistance(): Float = sqrt(PackedOffset.x(this) * PackedOffset.x(this) + PackedOffset.y(this) * PackedOffset.y(this))
