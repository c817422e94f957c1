/*
 * Marker type that adds no members to ScopeBase.
 */
package unnamed;

public interface ScopeMarker extends ScopeBase {
}
