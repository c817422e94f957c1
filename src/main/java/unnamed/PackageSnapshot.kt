/*
 * Plain immutable holders for a package list: each Component names a package with its version, its
 * ecosystem and the names of its dependencies.
 */
package unnamed

/** The packages an advisory check looks up: each with its version, ecosystem and dependencies. */
class PackageSnapshot(val components: List<Component>) {
    class Component(val name: String, val version: String, val ecosystem: String, val dependencies: List<Dependency>)

    class Dependency(val name: String)
}
