// Stands in for the two-string function ConfigurableFunction's other kinds call on their first
// capture (as VCardXmlElement.addChildElements hands it: the tag name and each value).
package unnamed;

public interface StringPairFunction {
    Object combine(String first, String second);
}
