/*
 * Immutable pair of a list, stored as given, and a one-byte mark.
 */
package unnamed;

import java.util.List;

public final class MarkedList {
    public final byte mark;
    public final List list;

    public MarkedList(List list, byte mark) {
        this.mark = mark;
        this.list = list;
    }
}
