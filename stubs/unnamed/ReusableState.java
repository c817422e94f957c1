// Stands in for the state ReusableStateFactory hands out and reuses: a tag, the slot it starts from and
// four cached values carried over from the state it replaces.
package unnamed;

public final class ReusableState implements StateHolder {
    public int slot;
    public int tag;
    public Object cachedC;
    public Object cachedD;
    public Object cachedE;
    public Object cachedF;
    private ReadableState state;

    @Override
    public void update(ReadableState state) {
        this.state = state;
    }

    @Override
    public ReadableState getState() {
        return state;
    }
}
