// Stands in for jsoup's selector Evaluator (InstanceOfMatcher's base): specificity and matches.
package unnamed;

public abstract class PropertyMatcher {
    public abstract int specificity();

    public abstract boolean matches(Property property);
}
