// Stands in for a lazy list's item key (or content type) lambda as KeyEventHandler kind 5 hands it an item.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ItemKeyMapper extends Function1 {
}
