/*
 * Function whose behaviour is picked by kind from two captured values. Kind 0 evaluates a Property
 * input through the CachingFilter's delegate with the captured FilterNode. Any other kind combines
 * the captured String with the input String through a StringPairFunction.
 */
package unnamed;

import java.util.function.Function;

public final class ConfigurableFunction implements Function {
  public final byte kind;
  public final Object first;
  public final Object second;

  public ConfigurableFunction(Object first, Object second, byte kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object apply(Object obj) {
    byte kind = this.kind;
    Object second = this.second;
    Object first = this.first;
    switch (kind) {
      case 0: {
        CachingFilter cachingFilter = (CachingFilter) first;
        FilterNode message = (FilterNode) second;
        Property property = (Property) obj;
        return cachingFilter.delegate.evaluate(message, property);
      }
      default:
        return ((StringPairFunction) first).combine((String) second, (String) obj);
    }
  }
}
