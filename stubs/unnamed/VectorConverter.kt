// Stands in for Compose animation-core's TwoWayConverter: maps a value to an AnimVector and back.
package unnamed

class VectorConverter(@JvmField val toVector: (Any?) -> AnimVector, @JvmField val fromVector: (AnimVector) -> Any?)
