package unnamed;

import java.util.List;

/**
 * Stands in for the library holder of a list of strings that SharedUtils builds and reads back.
 */
public final class StringListHolder implements StringSource {
    public final List values;

    public StringListHolder(List values) {
        this.values = values;
    }
}
