// Stands in for the library base class of TextFieldStateHolder (no member is called on it).
package unnamed;

public abstract class HolderBase {
}
