package unnamed;

import java.time.Instant;

/**
 * Stands in for kotlinx-datetime's parse result of an Instant (InstantParseError is its failure):
 * the instant it stands for.
 */
public interface TemporalAccess {
    Instant toInstant();
}
