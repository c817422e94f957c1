package unnamed

/** One package to look up on osv.dev; [name] is "group:artifact" for Maven. */
class PackageCoordinate(val name: String, val version: String, val ecosystem: String) {
    /** The package part of a muted key ("package|advisoryId") and of [Advisory.packageName]. */
    fun key(): String = name

    /** EntryResolver's group id: the same key. */
    fun id(): String = key()
}
