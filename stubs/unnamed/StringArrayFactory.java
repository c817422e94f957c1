// Stands in for ez-vcard's `String[]::new` lambda (XCardElement's toArray in VCardXmlElement).
package unnamed;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    public final byte kind;

    public StringArrayFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(int size) {
        return new String[size];
    }
}
