/*
 * Maps each audit item to a component named group:name with its version, the Maven ecosystem and
 * an empty list.
 */
package unnamed

import android.content.Context

/** The bundled libraries (the audit asset) as osv.dev knows them: Maven packages "group:name". */
fun scanPackages(context: Context): PackageSnapshot =
    PackageSnapshot(SharedUtils.loadDependencyAudit(context).items.map {
        PackageSnapshot.Component("${it.group}:${it.name}", it.version, "Maven", emptyList())
    })
