/*
 * Holds two signal channels created with the pair; reset posts EmptyValue.EMPTY only to the first.
 */
package unnamed;

public final class ChannelPair {

    public final SignalChannel first = new SignalChannel();

    public final SignalChannel second = new SignalChannel();

    public final void reset() {
        this.first.post(EmptyValue.EMPTY);
    }
}
