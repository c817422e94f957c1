// Stands in for jsoup's Element (a Node) as CachingFilter and ConfigurableFunction's kind 0 name it;
// no member is called.
package unnamed;

public abstract class FilterNode extends Property {
}
