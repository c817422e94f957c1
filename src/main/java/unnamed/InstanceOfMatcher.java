/*
 * A property matcher that accepts any property that is an instance of the given type, reports
 * specificity 1 and prints as "::" followed by the given label.
 */
package unnamed;

public final class InstanceOfMatcher extends PropertyMatcher {
    public final Class type;
    public final String prefix;

    public InstanceOfMatcher(Class type, String str) {
        this.type = type;
        // For example, "Button" yields the text "::Button".
        this.prefix = "::".concat(str);
    }

    @Override
    public final int specificity() {
        return 1;
    }

    @Override
    public final boolean matches(Property property) {
        return this.type.isInstance(property);
    }

    @Override
    public final String toString() {
        return this.prefix;
    }
}
