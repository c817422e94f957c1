// Stands in for jsoup's Node, the thing a PropertyMatcher matches; no member is called.
package unnamed;

public interface Property {
}
