// Stands in for the library state-record base class of TripleIntState, built with a mode (0 or 1).
package unnamed;

public class RecordBase {
    public final int mode;

    public RecordBase(int mode) {
        this.mode = mode;
    }
}
