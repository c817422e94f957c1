package unnamed;

/**
 * Where the advisory check keeps its settings and results; PrefsStore is the one implementation.
 */
public interface AdvisorySettings {
}
