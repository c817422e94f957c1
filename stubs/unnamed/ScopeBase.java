// Stands in for the library supertype ScopeMarker extends (a marker interface: nothing calls a member).
package unnamed;

public interface ScopeBase {
}
