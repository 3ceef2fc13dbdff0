// Stands in for androidx.compose.ui.unit.Velocity (Compose UI): a 2D velocity in pixels per second.
package androidx.compose.ui.unit

data class Velocity(val x: Float, val y: Float) {
    operator fun minus(other: Velocity): Velocity = Velocity(x - other.x, y - other.y)
}
