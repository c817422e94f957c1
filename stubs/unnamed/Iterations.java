package unnamed;

import java.util.NoSuchElementException;

/** Stands in for the iterator's failure helper: next or previous past the end. */
public final class Iterations {
    private Iterations() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
