package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the atomic int the library's counters extend (AtomicInteger's own operations are all
 * the callers use).
 */
public class CountingInteger extends AtomicInteger {
}
