/*
 * A ReadableState whose value can also be replaced through setValue.
 */
package unnamed;

public interface Settable extends ReadableState
{
    void setValue(final Object p0);
}
