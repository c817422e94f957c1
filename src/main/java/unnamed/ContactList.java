/*
 * Marker interface that pairs a raw List with Kotlin's mapped-collection marker and adds no
 * members of its own.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface ContactList extends List, KMappedMarker {
}
