// Stands in for the member-less marker interface EmptyMarker implements (nothing names EmptyMarker, so
// which library's marker it is can't be told). The kotlinx.coroutines Marker sense is Symbol (conventions.md).
package unnamed;

public interface Marker {
}
