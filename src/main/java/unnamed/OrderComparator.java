/*
 * Compares Comparable values in natural order when the order byte is 0 and in reverse for any
 * other byte; reversed hands back the opposite shared instance.
 */
package unnamed;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public static final OrderComparator ASCENDING = new OrderComparator((byte) 0);
    public static final OrderComparator DESCENDING = new OrderComparator((byte) 1);
    public final byte order;

    public OrderComparator(byte order) {
        this.order = order;
    }

    @Override
    public final int compare(final Object a, final Object b) {
	    Comparable comparable;
	    Comparable comparable2;
	    switch (order) {
		    case 0:
			    comparable = (Comparable) a;
			    comparable2 = (Comparable) b;
			    // The getClass calls throw NullPointerException for a null argument before
			    // compareTo runs.
			    comparable.getClass();
			    comparable2.getClass();
			    return comparable.compareTo(comparable2);
		    default:
			    comparable = (Comparable) a;
			    comparable2 = (Comparable) b;
			    comparable.getClass();
			    comparable2.getClass();
			    // The arguments are swapped rather than the result negated, so a compareTo result
			    // of Integer.MIN_VALUE cannot overflow.
			    return comparable2.compareTo(comparable);
	    }
    }

    @Override
    public final Comparator reversed() {
        final byte order = this.order;
        Comparator comparator;
        switch (order) {
            // Any nonzero order byte maps to ASCENDING.
            case 0:
                comparator = DESCENDING;
                break;
            default:
                comparator = ASCENDING;
                break;
        }
        return comparator;
    }

}
