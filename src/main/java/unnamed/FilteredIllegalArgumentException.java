/*
 * An IllegalArgumentException whose stack trace has every frame from the Preconditions class
 * removed, so the top of the trace is the first frame outside that class.
 */
package unnamed;

import java.util.ArrayList;

public final class FilteredIllegalArgumentException extends IllegalArgumentException
{
    /**
     * Holds the name of the Preconditions class, whose frames are the ones removed.
     */
    public static final String ownClassName;
    
    static {
        ownClassName = Preconditions.class.getName();
    }
    
    public FilteredIllegalArgumentException(final String s) {
        super(s);
    }
    
    @Override
    public final synchronized Throwable fillInStackTrace() {
        // The trace must be filled first so that getStackTrace has frames to filter. The filtered
        // copy then replaces it.
        super.fillInStackTrace();
        final StackTraceElement[] stackTrace = this.getStackTrace();
        final ArrayList<StackTraceElement> list = new ArrayList<StackTraceElement>();
        for (final StackTraceElement stackTraceElement : stackTrace) {
            if (!stackTraceElement.getClassName().equals(FilteredIllegalArgumentException.ownClassName)) {
                list.add(stackTraceElement);
            }
        }
        this.setStackTrace(list.toArray(new StackTraceElement[0]));
        return this;
    }
}
