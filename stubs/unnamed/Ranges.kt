// Stand-ins for two small Compose value holders: a range read by start and end (BoundsRecord, as
// in a selection's anchors) and the pair it is copied into (BoundsPair, TextRange's shape).
package unnamed

class BoundsRecord(@JvmField val start: Int, @JvmField val end: Int)

class BoundsPair(@JvmField val start: Int, @JvmField val end: Int)
