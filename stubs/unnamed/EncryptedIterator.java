package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Stands in for kotlin-stdlib's `Sequence { iterator }` object that Iterator.asSequence() wraps
 * (AppHelpers.decryptMessage builds it over the encrypted-data packets, kind 2).
 */
public final class EncryptedIterator implements Sequence {
    public final Iterator iterator;
    public final byte kind;

    public EncryptedIterator(Iterator iterator, byte kind) {
        this.iterator = iterator;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return iterator;
    }
}
